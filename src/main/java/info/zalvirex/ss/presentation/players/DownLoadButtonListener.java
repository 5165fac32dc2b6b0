/*
 * Callback for a download button tap, with no arguments.
 */
package info.zalvirex.ss.presentation.players;

public interface DownLoadButtonListener {
    void onDownLoadButtonClick();
}
