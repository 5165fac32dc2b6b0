/*
 * Drives a live camera player. When the play data already has a URL, it is passed straight to the
 * base player presenter; otherwise the device interactor is asked for the live URL, which is
 * stored in the play data before the same provider goes back through setPlayDataProvider. Each
 * server request and its answer are reported to statistics, and errors are shown through the view
 * state. Sound is muted while the screen is in the background, the video is opened again on
 * completion, and the view can pause or release the player.
 */
package info.zalvirex.ss.presentation.players.live;

import android.os.Handler;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.common.IPlayDataProvider;
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.repositories.common.exceptions.RepositoryException;
import info.zalvirex.ss.domain.statistic.StatAttr;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.players.ABasePlayerPresenter;
import info.zalvirex.ss.presentation.players.IPlayData;
import info.zalvirex.ss.presentation.players.LivePlayData;
import info.zalvirex.ss.presentation.players.LivePlayerFactory;

import javax.inject.Inject;

import rx.Subscriber;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@PerActivity
public class LivePlayerPresenter extends ABasePlayerPresenter<ILivePlayerView> {

    IDeviceInteractor deviceInteractor;

    /**
     * Stays -1 until a URL is fetched from the server; when the URL came with the play data,
     * fullscreen statistics report -1.
     */
    int deviceId = -1;

    /**
     * The factory and the handler go into fields of the base presenter; the interactor is kept
     * here for URL lookups.
     */
    @Inject
    public LivePlayerPresenter(LivePlayerFactory livePlayerFactory, Handler handler, IDeviceInteractor deviceInteractor) {
        this.livePlayerFactory = livePlayerFactory;
        this.handler = handler;
        this.deviceInteractor = deviceInteractor;
    }

    @Override
    protected void onStartPlaying() {

    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        logD("onCompletion " + mp.isPlaying());
        // Completion is not treated as the end: the presenter asks for the video to be opened
        // again.
        openVideo(0L);
    }

    @Override
    public void setPlayDataProvider(IPlayDataProvider playDataProvider) {
        if (playDataProvider == null) {
            logE("Data for player is null. Return");
            getViewState().showErrorOpenVideo(true);
            return;
        }

        // The second call, made from onNext after the URL is stored, takes this branch, which ends
        // the round trip to the server.
        if (playDataProvider.getPlayData().getPlayUrl() != null) {
            super.setPlayDataProvider(playDataProvider);
            return;
        }
        getPlayUrlFromServer(playDataProvider);
    }

    private void getPlayUrlFromServer(IPlayDataProvider playDataProvider) {
        IPlayData playData = playDataProvider.getPlayData();
        // Only live play data carries a device id, so any other play data fails this cast.
        deviceId = ((LivePlayData) playData).getDeviceId();
        StatHelper.send("\u041e\u043d\u043b\u0430\u0439\u043d. \u041f\u043b\u0435\u0435\u0440. \u0417\u0430\u043f\u0440\u043e\u0441",
                StatAttr.create().put("ID \u043a\u0430\u043c\u0435\u0440\u044b", deviceId));
        deviceInteractor.getPlayLiveUrl(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                logE("Error when load url from server", e);
                String errorMsg = "ERROR";
                int errorCode = 400;
                // Other errors are reported with the defaults, code 400 and message ERROR; a
                // RepositoryException supplies its own code and message.
                if(e instanceof RepositoryException) {
                    errorMsg = e.getMessage();
                    errorCode = ((RepositoryException) e).getErrorCode();
                }
                sendEvent("\u041e\u043d\u043b\u0430\u0439\u043d. \u041f\u043b\u0435\u0435\u0440. \u041e\u0442\u0432\u0435\u0442",
                        errorCode, errorMsg, "");
                getViewState().showErrorOpenVideo(true);
            }

            @Override
            public void onNext(String url) {
                // the auth signature part of the url is not sent to statistics
                String result = url.split("wmsAuthSign")[0];
                sendEvent("\u041e\u043d\u043b\u0430\u0439\u043d. \u041f\u043b\u0435\u0435\u0440. \u041e\u0442\u0432\u0435\u0442",
                        200, "OK", result);
                // The player gets the full URL, signature included.
                playData.setPlayUrl(url);
                setPlayDataProvider(playDataProvider);
            }
        }, deviceId);
    }

    private void sendEvent(String event, int code, String msg, String url) {
        StatHelper.send(event, StatAttr.create()
                .put("BE. \u041a\u043e\u0434", code)
                .put("BE. \u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435", msg)
                .put("BE. \u0421\u0441\u044b\u043b\u043a\u0430 ", url));
    }

    @Override
    public void onScreen(boolean isForeground) {
        // In the foreground the user's own mute choice is restored; in the background sound is
        // always off.
        if (isForeground) {
            mute(isVolumeDisable);
        } else {
            mute(true);
        }
    }

    @Override
    public void setFullscreenMode(boolean isFullscreenMode) {
        super.setFullscreenMode(isFullscreenMode);
        if(isFullscreenMode)
            StatHelper.send("\u041e\u043d\u043b\u0430\u0439\u043d. \u041f\u043b\u0435\u0435\u0440. \u0412\u043e \u0432\u0435\u0441\u044c \u044d\u043a\u0440\u0430\u043d",
                    StatAttr.create().put("ID \u043a\u0430\u043c\u0435\u0440\u044b", deviceId));
    }

    public void pause() {
        if (player == null) {
            return;
        }
        player.pause();
        // The state is kept in the base field and pushed to the view, so the view reflects the
        // pause.
        state = 2;
        getViewState().changeState(state);

    }

    public void onDestroyView(){
        releasePlayer();
    }
}
