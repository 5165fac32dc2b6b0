/*
 * Contract for a settings screen to report a camera chosen for setup and a toggled important
 * parameter, answering through the IOnResult callback.
 */
package info.zalvirex.ss.presentation.device.camera.settings;

import info.zalvirex.ss.common.IOnResult;
import info.zalvirex.ss.domain.model.data.DeviceItem;
import info.zalvirex.ss.presentation.common.IPresentable;

public interface IUserSettingPresenter extends IPresentable {

    void onCameraClicked(DeviceItem deviceForSetup);

    void onImportantParamChanged(boolean state, IOnResult<Boolean> result);
}
