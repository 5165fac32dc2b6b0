/*
 * Base presenter that runs one ijk live-stream player at a time and keeps it playing.
 * setPlayDataProvider resets the counters and calls openVideo, which releases any old player,
 * counts a try and posts createPlayer. createPlayer builds a player, wires this class as its
 * listener and tells the view it is ready, after which the view calls play with a surface. The
 * first rendered frame (onInfo) sets state 1, resets tries and applies mute, while errors and long
 * runs of zero bitrate found by the checking loop reopen the stream. All tasks are posted on one
 * Handler.
 */
package info.zalvirex.ss.presentation.players;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceHolder;

import info.zalvirex.ss.common.IPlayDataProvider;
import info.zalvirex.ss.presentation.common.ABasePresenter;

import java.util.concurrent.atomic.AtomicInteger;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public abstract class ABasePlayerPresenter<V extends IPlayerView> extends ABasePresenter<V>
        implements IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnErrorListener {

    //---Use for determine if volume mode is switch for all media player presenters---
    protected boolean isVolumeDisable = true;

    protected LivePlayerFactory livePlayerFactory;

    protected IjkMediaPlayer player;
    /**
     * Not assigned here; it must be set before setPlayDataProvider, because openVideo posts to it.
     */
    protected Handler handler;

    static protected final long SCHEDULED = 3000; //3 sec
    static protected final long REFRESH_PERIOD = 700; //0.7 sec
    static protected final long NOW = 0L;

    /**
     * openVideo gives up when its try counter reaches this. After tries is reset to 0, calls one
     * to four post a player and the fifth call shows the error.
     */
    static protected final int MAX_TRIES = 5;
    static protected final int MAX_BITRATE_MATCHING = 5;//For checking bitrate is zero, but stream still not found

    /**
     * tries and zeroBitrateMatching are created in setPlayDataProvider, so openVideo and checking
     * need that method called first.
     */
    protected AtomicInteger tries;
    private AtomicInteger zeroBitrateMatching;

    // 1 - playing, 2 - ready to start, 3 - opening, 4 - error, 5 - released
    protected volatile int state;
    protected volatile String currentStreamURL;
    protected IPlayDataProvider provider;

    private long startSignLiveTime;
    /**
     * Builds a fresh player, registers this presenter for error, info and completion events, tells
     * the view to call play, and starts the bitrate poll.
     */
    protected Runnable createPlayer = new Runnable() {
        @Override
        public void run() {
            logD("Create player...");
            player = livePlayerFactory.create(4);

            player.setOnErrorListener(ABasePlayerPresenter.this);
            player.setOnInfoListener(ABasePlayerPresenter.this);
            player.setOnCompletionListener(ABasePlayerPresenter.this);

            getViewState().playerReady();
            handler.postDelayed(checking, REFRESH_PERIOD);
        }
    };

    /**
     * Polls every REFRESH_PERIOD while a player exists. When nothing is playing it just waits.
     * Zero readings are counted: readings one to five raise the count to 5, and a sixth zero in a
     * row, about 4.2 s in, reopens the stream at once. A nonzero reading resets the count and
     * sends stats to the view.
     */
    protected Runnable checking = new Runnable() {
        @Override
        public void run() {

            if (player == null) {
                return;
            }

            if (!player.isPlaying()) {
                handler.postDelayed(checking, REFRESH_PERIOD);
                return;
            }

            double kbps = calculateBitrate();
            String bitrate = kbps + " kbps";

            if (kbps == 0) {
                if (zeroBitrateMatching.get() == MAX_BITRATE_MATCHING) {
                    logD("OOoooops, bitrate  = 0.0 count = " + MAX_BITRATE_MATCHING);
                    zeroBitrateMatching.set(0);//reset
                    openVideo(NOW);
                } else {
                    zeroBitrateMatching.incrementAndGet();
                    handler.postDelayed(checking, REFRESH_PERIOD);
                }
                return;
            }

            zeroBitrateMatching.set(0);//reset if bitrate not zero
            handler.postDelayed(checking, REFRESH_PERIOD);
            getViewState().updateStat(bitrate, player.getVideoDecodeFramesPerSecond(), player.getVideoWidth(), player.getVideoHeight());
        }
    };

    /**
     * Any player error cancels a pending create and retries after SCHEDULED (3 s); returning true
     * reports the error as handled.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        logD("onError i = " + i + " i1=" + i1);
        handler.removeCallbacks(createPlayer);
        logD("cancel task create player");
        openVideo(SCHEDULED);
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {

        logD("MEDIA_INFO: arg1= " + arg1 + " arg2= " + arg2);

        switch (arg1) {
            // First rendered frame means the stream is live. Retries reset, the state becomes
            // playing, the poll restarts without a duplicate, and the saved mute choice replaces
            // the zero volume set in play.
            case IjkMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                logD("MEDIA_INFO_VIDEO_RENDERING_START:");
                handler.removeCallbacks(createPlayer);
                tries.set(0);
                state = 1;
                getViewState().changeState(state);
                handler.removeCallbacks(checking);
                handler.postDelayed(checking, REFRESH_PERIOD);
                if(player!=null) {
                    mute(isVolumeDisable);
                }
                onStartPlaying();
                break;
        }

        return true;
    }

    /**
     * Hook for subclasses, called on the first frame after the state change and mute.
     */
    protected abstract void onStartPlaying();

    /**
     * A null provider shows the error panel and leaves the state untouched. Otherwise it clears
     * the error, records the stream URL and resets both counters before opening at once.
     */
    public void setPlayDataProvider(IPlayDataProvider provider) {
        if (provider == null) {
            logE("Data for player is null. Return");
            getViewState().showErrorOpenVideo(true);
            return;
        }

        getViewState().showErrorOpenVideo(false);

        this.provider = provider;
        currentStreamURL = provider.getPlayData().getPlayUrl();
        startSignLiveTime = System.currentTimeMillis() / 1000;
        tries = new AtomicInteger(0);
        zeroBitrateMatching = new AtomicInteger(0);
        openVideo(NOW);
    }

    /**
     * Each call counts a try, including reopens after errors and zero bitrate; only the first
     * rendered frame resets tries. The delay is in ms, and zero posts createPlayer right away.
     */
    protected void openVideo(Long delay) {
        releasePlayer();

        state = 3;
        handler.removeCallbacks(checking);
        handler.removeCallbacks(createPlayer);
        getViewState().changeState(state);
        logD("Try open video delay = " + (delay / 1000) + " sec. Try = " + tries.incrementAndGet());//after pause will call and reconnect

        if (tries.get() >= MAX_TRIES) {
            logD("Unable to open video. Max tries: " + MAX_TRIES);
            releasePlayer();
            state = 4;
            getViewState().changeState(state);
            getViewState().showErrorOpenVideo(true);
            return;
        }

        if (delay > 0) {
            handler.postDelayed(createPlayer, delay);
        } else {
            handler.post(createPlayer);
        }
    }

    /**
     * Sets state 5 even when there is no player, which onResume reads as needing a reopen.
     * Listeners are reset before reset and release, so the old player's callbacks no longer reach
     * this presenter.
     */
    public synchronized void releasePlayer() {
        state = 5;
        if (player != null) {
            logD("Release player...");
            player.resetListeners();
            player.reset();
            player.release();
            player = null;
            if (context != null) {
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                am.abandonAudioFocus(null);//Release focus, set in play() const AudioManager.AUDIOFOCUS_GAIN
            }
        }

    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(createPlayer);
        handler.removeCallbacks(checking);
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Called by the view with its surface. It does nothing when there is no player yet or it is
     * already playing. State 2 only needs start. Any other state sets the data source and prepares
     * asynchronously, and onInfo confirms playback later.
     */
    public void play(SurfaceHolder surfaceHolder) {

        if (player == null) {
            return;
        }

        if (state == 1) {
            return;//If player play then return
        }

        player.setDisplay(surfaceHolder);

        if (state == 2) {
            player.start();
            state = 1;
            getViewState().changeState(state);
            return;
        }

        try {
            logD("Try play video " + currentStreamURL);
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Starts silent; onInfo applies the real volume once frames render.
            player.setVolume(0, 0);

            player.setDataSource(context, Uri.parse(currentStreamURL));
            player.prepareAsync();
        } catch (Exception e) {
            logE("error play video", e);
            state = 4;
            getViewState().changeState(state);
            getViewState().showErrorOpenVideo(true);
        }
    }

    /**
     * Rounds half up to precision decimals: round(123.456, 2) scales to 12345.6, rounds to 12346
     * and returns 123.46.
     */
    private double round(double value, int precision) {
        if (precision < 0) {
            throw new IllegalArgumentException();
        }

        long factor = (long) Math.pow(10, precision);
        value = value * factor;
        return (double) Math.round(value) / factor;
    }

    /**
     * Estimates kbps from the buffer: cached audio and video bytes over the longer cached duration
     * in ms. For example, 256000 bytes over 2000 ms gives 250 KB / 2 s = 125 KB/s, and times 8
     * that is 1000.0 kbps.
     */
    private double calculateBitrate() {

        if (player == null) {
            return 0;
        }

        double bitedPerafter = player.getVideoCachedBytes() + player.getAudioCachedBytes();
        double bitedPre = Math.max(player.getVideoCachedDuration(), player.getAudioCachedDuration());

        return round((((bitedPerafter / 1024) / (bitedPre / 1000)) * 8), 2);//kbps
    }

    /**
     * Toggles mute; the flag is kept, so the next rendered stream keeps the same choice.
     */
    public void onVolumeOnOffPressed(){
        isVolumeDisable = !isVolumeDisable;
        mute(isVolumeDisable);
    }

    /**
     * Entering fullscreen unmutes and leaving it mutes.
     */
    public void setFullscreenMode(boolean isEnabled){
        isVolumeDisable = !isEnabled;
        mute(isVolumeDisable);
    }

    /**
     * isVolume true means silent. Demo mode forces silence whatever the flag says, and the icon
     * follows the isVolumeDisable field, not the volume actually applied.
     */
    protected void mute(boolean isVolume){
        float vol = isVolume ? 0 : 1;
        if(isDemoModeEnabled()){
            vol = 0;
        }
        if(player!=null){
            player.setVolume(vol, vol);
        }
        getViewState().changeVolumeIcon(isVolumeDisable);
    }

    /**
     * Empty here; subclasses may override it.
     */
    public void onScreen(boolean isOnScreen){
    }

    public void onPause(){
        releasePlayer();
    }

    /**
     * Reopens only a released player with a known URL, without resetting tries, and shows the
     * preview until frames arrive.
     */
    public void onResume(){
        if (state == 5 && currentStreamURL != null) {
            openVideo(NOW);
            getViewState().showPreview(true);
        }
    }
}
