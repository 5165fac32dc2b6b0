/*
 * Presenter contract used by the device activity: three UI event handlers plus access to the
 * current device, on top of IPresentable.
 */
package info.zalvirex.ss.presentation.device;

import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.presentation.common.IPresentable;

public interface IDeviceActivityPresenter extends IPresentable
{
    void settingBtnClicked();

    void menuItemProfileClicked();

    void menuItemEventsClicked();

    Device getCurrentDevice();
}
