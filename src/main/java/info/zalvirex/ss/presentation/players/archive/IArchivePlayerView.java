/*
 * Declares the archive player view: the general player view calls plus a download-button listener,
 * duration and seek position, which the state class queues and forwards.
 */
package info.zalvirex.ss.presentation.players.archive;

import info.zalvirex.ss.presentation.players.DownLoadButtonListener;
import info.zalvirex.ss.presentation.players.IPlayerView;

public interface IArchivePlayerView extends IPlayerView {

    void setOnDownloadButtonClickListener(DownLoadButtonListener listener);

    @Override
    void setFullscreenMode(boolean isFullScreen);

    void setDuration(long currentDuration);

    void changeSeekPosition(long position);
}
