/*
 * Presenter actions for a device's user list: the invite flow from the first click through submit,
 * cancel or completion, plus handling when a user row is tapped or removed.
 */
package info.zalvirex.ss.presentation.device.camera.user_list;

import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.presentation.common.IPresentable;

/**
 * Presenter for lists
 */
public interface IUserListPresenter extends IPresentable {
    /**
     * Loads the users of the device
     */

    void loadUsersByDevice();

    void onInviteClicked();

    void userItemClicked(User user);

    void submitedInviteUser();

    void canceledInviteUser();

    void userInvited();

    void removedClicked(User user);
}
