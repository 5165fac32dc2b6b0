/*
 * Callback for rotation changes, given whether the new orientation is landscape.
 */
package info.zalvirex.ss.presentation.common;

public interface OnRotationChangedListener {
    void onRotationChanged(boolean isLandscape);
}
