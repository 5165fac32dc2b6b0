/*
 * Starts the screens reachable from the device screen, building most intents with the inherited
 * IntentCreator helpers. Methods that expect a result cast the context to DeviceActivity and call
 * startActivityForResult with a request code from Const, so they may only be called with that
 * activity as context; the rest start activities on the given context. It also opens the store
 * page, the other app or its web page, and the feedback dialog.
 */
package info.zalvirex.ss.presentation.routing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import info.zalvirex.ss.app.Const;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.presentation.demo_mode.FeatureDialogActivity;
import info.zalvirex.ss.presentation.device.DeviceActivity;
import info.zalvirex.ss.presentation.device.camera.invite_user.InviteUserActivity;
import info.zalvirex.ss.presentation.device.camera.settings.UserSettingActivity;
import info.zalvirex.ss.presentation.device.camera.user_list.UserListActivity;
import info.zalvirex.ss.presentation.device.events.EventPlayActivity;
import info.zalvirex.ss.presentation.feedback.FeedbackDialohActivity;

public class DeviceRouter extends IntentCreator implements IDeviceRouter {

    public DeviceRouter(String packageName) {
        super(packageName);
    }

    @Override
    public void openDeviceActivity(Context context, int deviceId) {
        // The intent carries NEW_TASK from the default flags, so this works from a non-activity
        // context too.
        context.startActivity(getStartDeviceActivityIntent(context, deviceId));
    }

    @Override
    public void openEventPlayActivity(Context context, int eventId, boolean isAdmin) {
        Intent intent = new Intent(context, EventPlayActivity.class);
        // Uses the same extra key as IntentCreator.getStartPlayIntentVideo, so the player screen
        // receives its id the same way on both paths.
        intent.putExtra("event_id", eventId);
        intent.putExtra("is_admin_key", isAdmin);
        ((DeviceActivity) context).startActivityForResult(intent, Const.REQUEST_OPEN_EVENT_PLAYER);
    }

    @Override
    public void openInviteScreen(Context context, int deviceId) {
        Intent intent = new Intent(context, InviteUserActivity.class);
        intent.putExtra("device_id", deviceId);
        ((DeviceActivity) context).startActivityForResult(intent, Const.REQUEST_INVITE_USER);
    }

    @Override
    public void openUserLitScreen(Context context, int deviceId, boolean isAdmin) {
        Intent intent = new Intent(context, UserListActivity.class);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("is_admin_key", isAdmin);
        ((DeviceActivity) context).startActivityForResult(intent, Const.REQUEST_MANAGE_USERS);
    }

    @Override
    public void openDeviceSettingScreen(Context context, Device device) {
        Intent intent = new Intent(context, UserSettingActivity.class);
        // The device travels as an extra keyed by the Device class's canonical name.
        intent.putExtra(Device.class.getCanonicalName(), device);
        ((DeviceActivity) context).startActivityForResult(intent, Const.REQUEST_USER_SETTINGS);
    }

    @Override
    public void openUserProfileActivity(Context context, int userId, boolean isAdmin, boolean isMe) {
        ((DeviceActivity) context).startActivityForResult(getStartUserActivityIntent(context, userId, isAdmin), Const.REQUEST_PROFILE_USER);
    }

    @Override
    public void openSetupCameraActivity(Context context, int scenario, boolean enableHistoryBackstack) {
        // This entry has no device yet. It passes -1 as the id and a fixed model name, keeps the
        // history back stack, and then finishes the DeviceActivity so that activity is not left
        // under setup.
        context.startActivity(getStartSetupCameraIntent(context, scenario, -1, "luna", enableHistoryBackstack));
        ((DeviceActivity) context).finish();
    }

    @Override
    public void openSetupCameraActivity(Context context, int deviceId, String deviceModel, int scenario) {
        // Unlike the overload above, this one passes the caller's device id and model and leaves
        // the device screen open.
        context.startActivity(getStartSetupCameraIntent(context, scenario, deviceId, deviceModel, true));
    }

    @Override
    public void openPermissionsActivity(Context context) {
        context.startActivity(getStartPermissionsIntent(context));
    }

    @Override
    public void openFutureDealogActivity(Context context, int feature) {
        FeatureDialogActivity.Runner.run(context, feature);
    }

    @Override
    public void openAuth(Context context) {
        context.startActivity(getStartNewAuthActivityIntent(context));
    }

    @Override
    public void openAppPageInGooglePlay(Context context) {
        // Always opens the store page for "info.zalvirex.ss", whatever packageName was given to
        // the constructor.
        super.openAppPageInGooglePlay(context, "info.zalvirex.ss");
    }

    @Override
    public void openLKZalviRex(Context context) {
        // When the other app is absent, a fixed web page is opened in a browser; otherwise that
        // app is started through its launch intent.
        if (!isPackageInstalled(context, "info.zalvirex.mobile")) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://lk.provider.example/service")));
        } else {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage("info.zalvirex.mobile"));
        }
    }

    @Override
    public void openFeedbackDialog(Context context) {
        context.startActivity(new Intent(context, FeedbackDialohActivity.class));
    }
}
