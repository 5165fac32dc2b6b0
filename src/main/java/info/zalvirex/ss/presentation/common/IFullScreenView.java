/*
 * View that accepts a listener for presses of its full-screen button.
 */
package info.zalvirex.ss.presentation.common;

import info.zalvirex.ss.presentation.players.FullScreenButtonPressedListener;

public interface IFullScreenView extends IView {

    void setFullSreenListener(FullScreenButtonPressedListener listener);
}
