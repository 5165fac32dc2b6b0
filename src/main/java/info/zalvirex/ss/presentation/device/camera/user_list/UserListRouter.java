package info.zalvirex.ss.presentation.device.camera.user_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import info.zalvirex.ss.app.Const;
import info.zalvirex.ss.presentation.device.camera.invite_user.InviteUserActivity;
import info.zalvirex.ss.presentation.routing.IntentCreator;

/**
 * Navigation from the user list. The context must be an Activity: both screens answer with a
 * result (9997 a user's profile, 9995 the invite).
 */
public class UserListRouter extends IntentCreator implements IUserListRouter {

    public UserListRouter(String packageName) {
        super(packageName);
    }

    @Override
    public void openUserProfileActivity(Context context, int userId, boolean isAdmin, boolean self) {
        ((Activity) context).startActivityForResult(getStartUserActivityIntent(context, userId, isAdmin), Const.REQUEST_PROFILE_USER);
    }

    @Override
    public void openInviteScreen(Context context, int deviceId) {
        Intent intent = new Intent(context, InviteUserActivity.class);
        intent.putExtra("device_id", deviceId);
        ((Activity) context).startActivityForResult(intent, Const.REQUEST_INVITE_USER);
    }
}
