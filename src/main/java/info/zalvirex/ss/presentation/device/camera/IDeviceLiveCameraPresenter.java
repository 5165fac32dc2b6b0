/*
 * Declares the calls a presenter receives from its view: a user item click, device selection by
 * id, user list updates, several button actions and enabling the camera.
 */
package info.zalvirex.ss.presentation.device.camera;

import info.zalvirex.ss.domain.model.data.UserItem;
import info.zalvirex.ss.presentation.common.IPresentable;

public interface IDeviceLiveCameraPresenter extends IPresentable {

    void userItemClicked(UserItem data);

    void setCurrentDevice(int deviceId);

    void userListUpdated();

    void btnAllUsersClicked();

    void fabInviteClicked();

    void settingBtnClicked();

    void enableCamera();
}
