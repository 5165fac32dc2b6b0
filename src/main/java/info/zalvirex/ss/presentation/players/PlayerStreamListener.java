/*
 * Callback told when a video stream fails to open.
 */
package info.zalvirex.ss.presentation.players;

public interface PlayerStreamListener {
    public void onErrorOpenVideo();
}
