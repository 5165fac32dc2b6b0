/*
 * Callback for full-screen toggling; fullScreenChange returns a boolean to its caller.
 */
package info.zalvirex.ss.presentation.players;

public interface FullScreenButtonPressedListener {
    public boolean fullScreenChange();
}
