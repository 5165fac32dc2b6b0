/*
 * Lets a caller switch a view into or out of action mode.
 */
package info.zalvirex.ss.presentation.common;

public interface IEditableView {

    void setActionModeState(boolean isActionMode);

}
