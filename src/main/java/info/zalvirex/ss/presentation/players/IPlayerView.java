/*
 * Contract a player widget fulfils for its presenter and host. It draws states, statistics, the
 * preview and open errors, handles full-screen and lock changes, registers listeners and forwards
 * host lifecycle calls; init receives the parent's MvpDelegate.
 */
package info.zalvirex.ss.presentation.players;

import com.arellomobile.mvp.MvpDelegate;

import info.zalvirex.ss.common.IPlayDataProvider;
import info.zalvirex.ss.presentation.common.IView;

public interface IPlayerView extends IView {

    void init(MvpDelegate parentDelegate);

    void updateStat(String info, float dbRate, int fps, int total);

    /**
     * state takes PlayerConst.STATE_* codes; ArchivePlayerFrame ignores any code it has no case
     * for.
     */
    void changeState(int state);

    void changeVolumeIcon(boolean isMuted);

    void playerReady();

    void showPreview(boolean show);

    void setPlayDataProvider(IPlayDataProvider playsDataProvider);

    void setFullScreenListener(FullScreenButtonPressedListener listener);

    void setFullscreenMode(boolean isFullScreen);

    void setPlayerStreamListener(PlayerStreamListener streamListener);

    void showErrorOpenVideo(boolean isError);

    void setDiagnosticListener(DiagnosticButtonPressedListener diagnosticListener);

    void onDestroyView();

    void onScreen(boolean isLocked);

    void setKeepScreenOn(boolean keep);

    void onPause();

    void onResume();
}
