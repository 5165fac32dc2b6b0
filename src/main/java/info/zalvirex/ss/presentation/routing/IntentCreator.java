/*
 * Builds explicit intents for the app's activities and holds shared launch helpers that the
 * routers inherit. Most builders add the default flags, which clear the activities above an
 * existing instance, start in a new task and pin the package given to the constructor. Each
 * setPackage call replaces the previous one, so the order of these calls decides which package is
 * finally set. The profile, setup and permissions builders skip the default flags. Two helpers
 * open a store page with a web fallback and test whether a package is installed.
 */
package info.zalvirex.ss.presentation.routing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import info.zalvirex.ss.presentation.auth.v1.AuthActivity;
import info.zalvirex.ss.presentation.auth.v3.AuthRootActivity;
import info.zalvirex.ss.presentation.device.DeviceActivity;
import info.zalvirex.ss.presentation.device.events.EventPlayActivity;
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingActivity;
import info.zalvirex.ss.presentation.onboarding.OnboardingActivity;
import info.zalvirex.ss.presentation.permissions.PermissionsActivity;
import info.zalvirex.ss.presentation.user.friend_profile.FriendProfileActivity;

public class IntentCreator implements IIntentCreator {

    /**
     * addDefaultFlags pins this package on intents; it can differ from the running app's package.
     */
    protected String packageName;

    public IntentCreator(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public Intent getStartMainActivityIntent(Context context) {
        Intent intent = new Intent(context, DeviceActivity.class);
        addDefaultFlags(intent);
        return intent;
    }

    @Override
    public Intent getStartPlayIntentVideo(Context context, int id) {
        Intent intent = new Intent(context, EventPlayActivity.class);
        intent.putExtra("event_id", id);
        addDefaultFlags(intent);
        return intent;
    }

    @Override
    public Intent getStartDeviceActivityIntent(Context context, int deviceId) {
        Intent intent = new Intent(context, DeviceActivity.class);
        intent.putExtra("device_id_key", deviceId);
        addDefaultFlags(intent);
        return intent;
    }

    @Override
    public Intent getStartOldAuthActivityIntent(Context context) {
        Intent intent = new Intent(context, AuthActivity.class);
        addDefaultFlags(intent);
        // This runs after addDefaultFlags, so the app's own package replaces packageName here.
        intent.setPackage(context.getApplicationContext().getPackageName());
        return intent;
    }

    @Override
    public Intent getStartNewAuthActivityIntent(Context context) {
        Intent intent = new Intent(context, AuthRootActivity.class);
        addDefaultFlags(intent);
        intent.setPackage(context.getApplicationContext().getPackageName());
        return intent;
    }

    @Override
    public Intent getStartOnboardinghActivityIntent(Context context) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        // Here the order is reversed: addDefaultFlags runs last, so packageName wins over the
        // app's package.
        intent.setPackage(context.getApplicationContext().getPackageName());
        addDefaultFlags(intent);
        return intent;
    }

    private void addDefaultFlags(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(packageName);
    }

    @Override
    public Intent getStartUserActivityIntent(Context context, int userId, boolean isAdmin) {
        // No flags or package are set, so the caller chooses how to launch it; DeviceRouter starts
        // it for a result.
        Intent intent = new Intent(context, FriendProfileActivity.class);
        intent.putExtra("is_admin_key", isAdmin);
        intent.putExtra("user_id_key", userId);
        return intent;
    }

    @Override
    public Intent getStartLogoutIntent(Context context) {
        // The second addDefaultFlags leaves the flags unchanged but sets the package back to
        // packageName.
        Intent intent = getStartNewAuthActivityIntent(context);
        addDefaultFlags(intent);
        return intent;
    }

    @Override
    public Intent getStartSetupCameraIntent(Context context, int scenario, int deviceId, String deviceModel, boolean enableHistoryBackstack) {
        Intent intent = new Intent(context, SetupOnboardingActivity.class);
        intent.putExtra("SCENARIO_KEY", scenario);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("device_model", deviceModel);
        // setFlags replaces rather than adds, leaving NEW_TASK as the only flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ENABLE_HISTORY_BACKSTACK", enableHistoryBackstack);
        return intent;
    }

    @Override
    public Intent getStartPermissionsIntent(Context context) {
        return new Intent(context, PermissionsActivity.class);
    }

    protected void openAppPageInGooglePlay(Context context, String packageName) {
        try {
            // If no app handles the market scheme, the store page is opened as a web address
            // instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    protected boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        try {
            // Flags 0 asks for basic info only. The lookup throws NameNotFoundException when the
            // package is absent, which yields false.
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
