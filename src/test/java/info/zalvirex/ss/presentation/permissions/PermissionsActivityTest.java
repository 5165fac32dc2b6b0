/*
 * Robolectric tests of the permissions screen's sequence of requests. Each test starts the screen
 * from the intent IntentCreator builds and clicks the allow button. It then answers every runtime
 * permission request through grant, which also runs the main looper so the screen's next step
 * takes place. The screen asks for fine location first and background location only after that
 * answer. It then either starts the battery-optimization exemption request or skips it when the
 * app is already exempt. Either way the screen must finish with RESULT_OK.
 */
package info.zalvirex.ss.presentation.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.routing.IntentCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theLocationScreenAsksForLocationThenBackgroundLocationThenTheBatteryExemption() throws Exception {
        Intent battery = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + app.getPackageName()));
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "BatterySettings";
        // Registers an activity for the exemption intent so that Robolectric's package manager
        // resolves it.
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(battery, settings);
        PermissionsActivity screen = (PermissionsActivity) AppRun.start(new IntentCreator(app.getPackageName()).getStartPermissionsIntent(app));
        ShadowActivity shadow = Shadows.shadowOf(screen);

        screen.findViewById(R.id.btnAllow).performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, grant(screen)[0]);
        // Each grant call answers only the latest request, so these two lines check the order:
        // background location is requested only after fine location is granted.
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, grant(screen)[0]);

        // The app is not exempt in this test, so the step after both grants must be the exemption
        // request.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadow.getNextStartedActivity().getAction());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    @Test
    public void theLocationScreenClosesWithOkWhenTheAppIsAlreadyExemptFromBatteryOptimization() throws Exception {
        // Marks the package as already ignoring battery optimizations, so the screen has no
        // exemption to ask for.
        Shadows.shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        PermissionsActivity screen = (PermissionsActivity) AppRun.start(new IntentCreator(app.getPackageName()).getStartPermissionsIntent(app));

        screen.findViewById(R.id.btnAllow).performClick();
        // Answers fine location and then background location; the order is checked in the first
        // test, so the returned arrays are ignored here.
        grant(screen);
        grant(screen);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
    }

    /** Answers the activity's last runtime permission request as the user granting it does; returns what was asked. */
    private String[] grant(Activity activity) {
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        // Grants in the shadow application too, so later permission checks agree with the result
        // passed to the activity.
        Shadows.shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so every entry
        // reads as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // Runs work that the activity posts in response, such as its next request or finishing,
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
        return asked.requestedPermissions;
    }
}
