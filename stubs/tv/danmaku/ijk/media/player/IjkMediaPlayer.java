// Plain stand-in of ijkplayer (native, not served).
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Plain stand-in for ijkplayer (native, not served): it decodes and shows nothing. prepareAsync
 * opens the data source (content, file and android.resource Uris through the ContentResolver,
 * http and https directly; other schemes fail) and reads it through as a player buffers it.
 * Listeners hear, on the main thread: an error when the source can't be opened or read; once
 * prepared, with the "start-on-prepared" option or after start(), the first-frame info; and
 * completion when the data ends while playing (for a source of known length, once the playing
 * position reaches its duration: the length at BYTES_PER_MS). Cached bytes and duration describe
 * what was read.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    /** A nominal rate of 64 kbit/s: the stand-in plays a record of known length for length / 8 ms. */
    private static final int BYTES_PER_MS = 8;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnCompletionListener onCompletionListener;
    private Context context;
    private Uri uri;
    private boolean startOnPrepared;
    private volatile Thread reader;
    private volatile InputStream source;
    private volatile long bytesRead;
    private volatile long length = -1;
    private final Runnable completion = this::completeIfEnded;
    private volatile long openedAt;
    private volatile boolean prepared;
    private volatile boolean ended;
    private boolean playing;
    private boolean renderingStarted;
    private long position;
    private long playingSince;

    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_setLogLevel(int level) {
    }

    public void setOption(int category, String name, long value) {
        if (category == OPT_CATEGORY_PLAYER && "start-on-prepared".equals(name)) {
            startOnPrepared = value != 0;
        }
    }

    public void setOption(int category, String name, String value) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void resetListeners() {
        onErrorListener = null;
        onInfoListener = null;
        onCompletionListener = null;
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        this.context = context;
        this.uri = uri;
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setVolume(float left, float right) {
    }

    public void prepareAsync() {
        Thread thread = new Thread(this::read, "IjkMediaPlayer stand-in");
        thread.setDaemon(true);
        reader = thread;
        thread.start();
    }

    private void read() {
        Thread self = Thread.currentThread();
        try (InputStream in = open()) {
            source = in;
            openedAt = SystemClock.uptimeMillis();
            mainHandler.post(() -> {
                if (reader != self) {
                    return;
                }
                prepared = true;
                if (startOnPrepared) {
                    start();
                }
            });
            byte[] buffer = new byte[8192];
            for (int n; reader == self && (n = in.read(buffer)) != -1; ) {
                bytesRead += n;
            }
            mainHandler.post(() -> {
                if (reader == self) {
                    ended = true;
                    completeIfEnded();
                }
            });
        } catch (IOException | RuntimeException e) {
            mainHandler.post(() -> {
                if (reader == self && onErrorListener != null) {
                    onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                }
            });
        }
    }

    private InputStream open() throws IOException {
        String scheme = uri == null ? null : uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            java.net.URLConnection connection = new URL(uri.toString()).openConnection();
            length = connection.getContentLengthLong();
            return connection.getInputStream();
        }
        if ("content".equals(scheme) || "file".equals(scheme) || "android.resource".equals(scheme)) {
            return context.getContentResolver().openInputStream(uri);
        }
        throw new IOException("Unsupported data source: " + uri);
    }

    private void completeIfEnded() {
        mainHandler.removeCallbacks(completion);
        if (ended && playing && renderingStarted) {
            long left = getDuration() - getCurrentPosition();
            if (left > 0) {
                mainHandler.postDelayed(completion, left);
                return;
            }
            position = getCurrentPosition();
            playing = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(this);
            }
        }
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        Thread self = reader;
        mainHandler.post(() -> {
            if (reader != self) {
                return;
            }
            if (!renderingStarted) {
                renderingStarted = true;
                if (onInfoListener != null) {
                    onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            }
            completeIfEnded();
        });
    }

    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        position = msec;
        playingSince = SystemClock.uptimeMillis();
        completeIfEnded();
    }

    public long getCurrentPosition() {
        return playing ? position + SystemClock.uptimeMillis() - playingSince : position;
    }

    /** Not known without decoding: the source's length at BYTES_PER_MS, or 0 when unknown, as for a live stream. */
    public long getDuration() {
        return Math.max(length, 0) / BYTES_PER_MS;
    }

    public void reset() {
        reader = null;
        InputStream in = source;
        source = null;
        if (in != null) {
            try {
                in.close(); // unblocks the reading thread, which then ends
            } catch (IOException ignored) {
            }
        }
        prepared = false;
        ended = false;
        playing = false;
        renderingStarted = false;
        position = 0;
        bytesRead = 0;
        length = -1;
        uri = null;
    }

    public void release() {
        reset();
        resetListeners();
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public float getVideoDecodeFramesPerSecond() {
        return 0;
    }

    public long getVideoCachedBytes() {
        return bytesRead;
    }

    public long getAudioCachedBytes() {
        return 0;
    }

    public long getVideoCachedDuration() {
        return prepared ? SystemClock.uptimeMillis() - openedAt : 0;
    }

    public long getAudioCachedDuration() {
        return 0;
    }
}
