/*
 * Navigation out of the user list, either to a user's profile or to a device's invite screen.
 */
package info.zalvirex.ss.presentation.device.camera.user_list;

import android.content.Context;

public interface IUserListRouter {

    void openUserProfileActivity(Context context, int userId, boolean isAdmin, boolean self);

    void openInviteScreen(Context context, int deviceId);

}
