/*
 * Drives archive playback for an IArchivePlayerView by starting, pausing and seeking the inherited
 * player and sending each change to the view state. A runnable posted on the handler polls the
 * current position once a second, stores it in lastSeekPosition and pushes it to the view. The
 * poll starts when playback begins or resumes, and it is removed on completion and on release.
 * When no player exists, play and seek requests pass the stored provider to the view instead, and
 * onStartPlaying later applies the remembered position.
 */
package info.zalvirex.ss.presentation.players.archive;

import android.os.Handler;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.players.ABasePlayerPresenter;
import info.zalvirex.ss.presentation.players.LivePlayerFactory;

import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@PerActivity
public class ArchivePlayerPresenter extends ABasePlayerPresenter<IArchivePlayerView> {
    /**
     * Holds the last polled or requested position; zero means start from the beginning, which
     * onStartPlaying and onCompletion rely on.
     */
    private AtomicLong lastSeekPosition = new AtomicLong();

    @Inject
    public ArchivePlayerPresenter(LivePlayerFactory livePlayerFactory, Handler handler) {
        this.livePlayerFactory = livePlayerFactory;
        this.handler = handler;
    }

    private static final long CHECK_POSITION_TIME = 1000L;

    @Override
    public synchronized void releasePlayer() {
        // Cancels the position poll before the base release, so no queued tick stays on the
        // handler.
        handler.removeCallbacks(checkCurrentPositionRunnable);
        super.releasePlayer();
    }

    Runnable checkCurrentPositionRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the once-a-second loop whenever the player is gone.
            if (player == null) {
                return;
            }
            lastSeekPosition.set(player.getCurrentPosition());
            getViewState().changeSeekPosition(lastSeekPosition.get());
            handler.postDelayed(this, CHECK_POSITION_TIME);
        }
    };

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // playback finished
        handler.removeCallbacks(checkCurrentPositionRunnable);
        state = 6;
        getViewState().changeState(state);
        // Resetting to zero makes the next onStartPlaying begin from the start rather than the
        // finished position.
        lastSeekPosition.set(0);
    }

    @Override
    protected void onStartPlaying() {
        getViewState().setDuration(player.getDuration());
        // A nonzero value comes from an earlier seek or poll, so playback resumes there; for
        // example, after seekTo(30000) with no player, a later start jumps to 30000.
        if (lastSeekPosition.get() != 0) {
            player.seekTo(lastSeekPosition.get());
        } else {
            lastSeekPosition.set(player.getCurrentPosition());
            player.seekTo(0L);
            getViewState().changeSeekPosition(0L);
        }
        handler.postDelayed(checkCurrentPositionRunnable, CHECK_POSITION_TIME);
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int arg, int arg2) {
        return super.onInfo(iMediaPlayer, arg, arg2);
    }

    /**
     * With no player, only the position is stored before the view is handed the provider, so the
     * start applies it. In states other than 1 or 2, only the stored value changes.
     */
    public void seekTo(int position) {
        lastSeekPosition.set(position);
        if (player == null) {
            if (provider != null) {
                getViewState().setPlayDataProvider(provider);
            }
            return;
        }
        // 1 - playing, 2 - paused
        if (state == 1) {
            player.seekTo(lastSeekPosition.get());
        } else if (state == 2) {
            player.seekTo(position);
            player.start();
            state = 1;
            getViewState().changeState(state);
        }

    }

    public void playButtonPressed() {
        if (player == null) {
            if (provider != null) {
                lastSeekPosition.set(0);
                getViewState().changeSeekPosition(0L);
                getViewState().setPlayDataProvider(provider);
            }
            return;
        }
        player.start();
        state = 1;
        getViewState().changeState(state);
        // Removing before posting keeps a single poll running even if play is pressed while a tick
        // is already queued.
        handler.removeCallbacks(checkCurrentPositionRunnable);
        handler.postDelayed(checkCurrentPositionRunnable, CHECK_POSITION_TIME);
    }

    public void pauseButtonPressed() {
        if (player == null) {
            return;
        }
        player.pause();
        state = 2;
        getViewState().changeState(state);
    }

    public void onCloseButtonClick() {
        ((ABaseActivity) context).finish();
    }
}
