package info.zalvirex.ss.presentation.device;

import androidx.annotation.StringRes;

import info.zalvirex.ss.presentation.common.IEditableView;
import info.zalvirex.ss.presentation.common.IView;

/**
 * The tab shell. It is also the IEditableView that the profile tab switches into edit mode.
 */
public interface IDeviceActivityView extends IView, IEditableView {

    void selectItemBottomMenu();

    void setToolbarTitle(String title);

    void setToolbarTitle(@StringRes int titleId);
}
