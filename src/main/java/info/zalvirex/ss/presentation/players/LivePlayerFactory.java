/*
 * Creates ijkplayer instances for live playback. create makes a player, sets the native log level,
 * then applies player, format and codec options before returning it. initLibs is a separate static
 * step that loads the native libraries and starts native profiling; it needs no factory instance.
 * The class is scoped with @PerActivity and built through its @Inject constructor.
 */
package info.zalvirex.ss.presentation.players;

import info.zalvirex.ss.app.injections.scopes.PerActivity;

import javax.inject.Inject;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

@PerActivity
public class LivePlayerFactory {
    /**
     * Named values for create's logLevel, running from UNKNOWN at 0 up to SILENT at 8.
     */
    public final static int IJK_LOG_UNKNOWN = 0;
    public final static int IJK_LOG_DEFAULT = 1;

    public final static int IJK_LOG_VERBOSE = 2;
    public final static int IJK_LOG_DEBUG = 3;
    public final static int IJK_LOG_INFO = 4;
    public final static int IJK_LOG_WARN = 5;
    public final static int IJK_LOG_ERROR = 6;
    public final static int IJK_LOG_FATAL = 7;
    public final static int IJK_LOG_SILENT = 8;

    @Inject
    public LivePlayerFactory() {

    }

    public static final void initLibs() {
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }

    public IjkMediaPlayer create(int logLevel) {
        IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();

        // This is a static call, not bound to the new player, so it sets the level for the library
        // rather than for this instance alone.
        IjkMediaPlayer.native_setLogLevel(logLevel);

        // Each setOption call sets one option by category and name on a player that has no data
        // source yet, so the caller sets the source and prepares the player afterwards.
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "video-pictq-size", 3L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 60L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 25L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1L);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user-agent", "ijkplayer");
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "max-buffer-size", 1024L);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 2000000L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probsize", 4096L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "nobuffer");

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48L);

        return ijkMediaPlayer;
    }
}
