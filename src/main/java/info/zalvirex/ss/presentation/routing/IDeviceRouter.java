/*
 * Routes out of the device screen, each taking the Context to launch from. DeviceRouter implements
 * it, and several of its methods require that context to be a DeviceActivity.
 */
package info.zalvirex.ss.presentation.routing;

import android.content.Context;

import info.zalvirex.ss.domain.model.data.Device;

public interface IDeviceRouter {

    void openDeviceActivity(Context context, int deviceId);

    void openEventPlayActivity(Context context, int eventId, boolean isAdmin);

    void openInviteScreen(Context context, int deviceId);

    void openUserLitScreen(Context context, int deviceId, boolean isAdmin);

    void openDeviceSettingScreen(Context context, Device device);

    void openUserProfileActivity(Context context, int userId, boolean isAdmin, boolean isMy);

    /**
     * There are two setup overloads: one takes only a scenario plus a back stack switch, the other
     * a known device id and model.
     */
    void openSetupCameraActivity(Context context, int scenario, boolean enableHistoryBackstack);

    void openSetupCameraActivity(Context context, int deviceId, String deviceModel, int scenario);

    void openPermissionsActivity(Context context);

    void openFutureDealogActivity(Context context, int feature);

    void openAuth(Context context);

    void openAppPageInGooglePlay(Context context);

    void openLKZalviRex(Context context);

    void openFeedbackDialog(Context context);
}
