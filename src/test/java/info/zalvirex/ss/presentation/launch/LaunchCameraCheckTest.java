/*
 * Tests where LaunchActivity goes after its loading. The first test grants location, exempts the
 * app from battery optimisation and records a home location through the address screen's
 * presenter. It then expects the launch to open scenario 4 of the setup wizard on camera 12, with
 * the back-stack flag off. The second test pauses and stops a launch while it loads, resumes it,
 * and checks that it still goes on to AuthRootActivity.
 */
package info.zalvirex.ss.presentation.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.PowerManager;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.presentation.auth.v3.AuthRootActivity;
import info.zalvirex.ss.presentation.device.map.SearchAddressActivity;
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The launch's camera check: at home, with a camera that reports a fault, the app opens the diagnostics. */
@RunWith(RobolectricTestRunner.class)
public class LaunchCameraCheckTest {

    @Test
    public void atHomeWithAFaultyCameraTheLaunchOpensTheDiagnosticsOfTheCameras() throws Exception {
        Activity main = AppRun.signIn();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Shadows.shadowOf((PowerManager) main.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(main.getPackageName(), true);
        // The phone's location at home, as the address screen takes it from the location service (no Play services here).
        SearchAddressActivity map = (SearchAddressActivity) AppRun.start(new Intent(main, SearchAddressActivity.class)
                .putExtra(SearchAddressActivity.KEY_ACTION_OPEN_MAP, SearchAddressActivity.ACTION_TYPE_EDIT));
        Location home = new Location("fused");
        home.setLatitude(55.7501);
        home.setLongitude(37.6102);
        // Calling the presenter's callback directly feeds in this location without a real location
        // request.
        map.presenter.onCurrentLocationFounded(home);

        // The LaunchActivity is built only after the home location is stored, so its check can use
        // it.
        Intent next = AppRun.nextActivity(Robolectric.buildActivity(LaunchActivity.class).setup().get(), 20_000);

        // Yard (12) is off: the diagnostics of the user's two cameras open on it.
        assertEquals(SetupOnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra(SetupOnboardingActivity.SCENARIO_KEY, 0));
        // With the defaults 0 and true, a missing extra fails these asserts too.
        assertEquals(12, next.getIntExtra("device_id", 0));
        assertFalse(next.getBooleanExtra(SetupOnboardingActivity.ENABLE_HISTORY_BACKSTACK, true));
    }

    @Test
    public void aLaunchPutAwayDuringItsLoadingGoesOnWhenItComesBack() throws Exception {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        launch.pause().stop();
        // The condition never holds, so the call only uses up its whole wait while the activity is
        // stopped.
        AppRun.until(() -> false, 1_000);
        launch.start().resume();

        Intent next = AppRun.nextActivity(launch.get(), 20_000);

        // Mapping null to null makes a launch that starts nothing fail with an assertion message
        // rather than a NullPointerException; this test never signs in.
        assertEquals(AuthRootActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
