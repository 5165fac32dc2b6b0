/*
 * Builds, without starting them, the intents for the app's main screens; routers extend the
 * IntentCreator implementation and start what it returns.
 */
package info.zalvirex.ss.presentation.routing;

import android.content.Context;
import android.content.Intent;

public interface IIntentCreator {
    Intent getStartMainActivityIntent(Context context);

    Intent getStartDeviceActivityIntent(Context context, int deviceId);

    Intent getStartPlayIntentVideo(Context context, int id);

    Intent getStartOldAuthActivityIntent(Context context);

    Intent getStartNewAuthActivityIntent(Context context);

    Intent getStartOnboardinghActivityIntent(Context context);

    Intent getStartUserActivityIntent(Context context, int userId, boolean isAdmin);

    Intent getStartLogoutIntent(Context context);

    /**
     * deviceId and deviceModel describe the camera being set up; DeviceRouter passes -1 when there
     * is no device yet.
     */
    Intent getStartSetupCameraIntent(Context context, int scenario, int deviceId, String deviceModel, boolean enableHistoryBackstack);

    Intent getStartPermissionsIntent(Context context);

}
