/*
 * Base fragment for screens hosting a player bound to R.id.playerView. On view creation it
 * initialises the player with the fragment's MVP delegate and routes the player's fullscreen
 * button to the host activity. It also registers itself as that activity's rotation listener.
 * Rotation callbacks switch the player between its saved portrait height and a full-window size,
 * toggle the window's fullscreen flag and tell the player its mode. The host must be an
 * ABaseActivityFullScreen, and the fullscreen button additionally needs it to implement
 * FullScreenButtonPressedListener.
 */
package info.zalvirex.ss.presentation.device;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseActivityFullScreen;
import info.zalvirex.ss.presentation.common.AbasePullRefreshFragmentMvp;
import info.zalvirex.ss.presentation.common.OnRotationChangedListener;
import info.zalvirex.ss.presentation.players.FullScreenButtonPressedListener;
import info.zalvirex.ss.presentation.players.IPlayerView;
import info.zalvirex.ss.presentation.players.PlayerStreamListener;

public abstract class ABaseFragmentWithPlayer<V extends IPlayerView>
        extends AbasePullRefreshFragmentMvp
        implements OnRotationChangedListener, PlayerStreamListener
{
    @BindView(R.id.playerView)
    protected V playerView;
    /**
     * Starts at 0 and is saved on each landscape switch. A portrait callback before any landscape
     * one therefore gives the player height 0.
     */
    private int portriatHeigthPlayer;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        if(playerView != null)
        {
            playerView.init(getMvpDelegate());
            playerView.setFullScreenListener(new FullScreenButtonPressedListener()
            {
                @Override
                public boolean fullScreenChange()
                {
                    FragmentActivity act = getActivity();
                    boolean isFullScreen = false;
                    // The cast throws ClassCastException if the host lacks the interface. With no
                    // activity the result stays false, so the screen is not kept on.
                    if(act != null) isFullScreen = ((FullScreenButtonPressedListener)act).fullScreenChange();

                    // Keep-screen-on follows the fullscreen state the activity returned.
                    playerView.setKeepScreenOn(isFullScreen);

                    return isFullScreen;
                }
            });

            playerView.setPlayerStreamListener(this);
        }
        // Runs even when no player view was bound, and the cast throws if the host is not
        // ABaseActivityFullScreen.
        ABaseActivityFullScreen activity = (ABaseActivityFullScreen)getActivity();
        if(activity == null) return;
        activity.setOnRotationChangedListener(this);
    }

    @Override
    public void onRotationChanged(boolean portrait)
    {
        if(playerView == null) return;

        Activity activity = getActivity();
        if(activity == null) return;

        if(portrait)
        {
            ((ViewGroup)playerView).setLayoutParams(
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, portriatHeigthPlayer));
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            playerView.setFullscreenMode(false);
        }
        else
        {
            // Must be read before replacing the params. Example: a 600 px player stores 600 here,
            // goes MATCH_PARENT, and returns to 600 on portrait. Two landscape calls in a row
            // would store MATCH_PARENT instead.
            portriatHeigthPlayer = ((ViewGroup)playerView).getLayoutParams().height;
            ((ViewGroup)playerView).setLayoutParams(
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            playerView.setFullscreenMode(true);
        }
    }
}
