/*
 * Integer player-state codes for IPlayerView.changeState, plus a fixed length constant.
 */
package info.zalvirex.ss.presentation.players;

public class PlayerConst {
    /**
     * Codes run from 1 to 7; ArchivePlayerFrame.changeState has a case for every code except
     * RELEASED and CAMERA_NOT_FOUND.
     */
    public static final int STATE_PLAY = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_BUFFER = 3;
    public static final int STATE_OPEN_VIDEO_ERROR = 4;
    public static final int STATE_RELEASED = 5;
    public static final int STATE_COMPLETE = 6;
    public static final int STATE_CAMERA_NOT_FOUND = 7;

    public static final int HARDCODED_LENGTH = 60;
}
