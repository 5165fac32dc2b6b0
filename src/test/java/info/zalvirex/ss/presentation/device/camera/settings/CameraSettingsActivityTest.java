/*
 * Exercises a camera's settings screen, reached through the user settings' camera list: renaming
 * and deleting the camera, saving motion-detection modes, the home-location step before
 * nobody-at-home mode, and the setup-wizard scenarios opened from the list and from the screen.
 * open and row navigate through UserSettingActivityTest.open and the list's rows. saved looks for
 * the detection request for user 1's camera 11, the first camera of the default sign-in. The
 * backend field gives each test the log that the app's requests write to.
 */
package info.zalvirex.ss.presentation.device.camera.settings;

import static info.zalvirex.ss.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.PowerManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;

/** A camera's settings from the user settings' camera list, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsActivityTest {

    BackendStandIn backend = HostedAppController.backend;

    @Test
    public void theAdminRenamesTheCameraAndDeletesIt() throws Exception {
        Activity camera = open(AppRun.signIn());
        camera.findViewById(R.id.ivEditName).performClick();
        ((TextView) camera.findViewById(R.id.etDeviceName)).setText("Hallway");
        // Apply is an options-menu item, so it is clicked through the shadow activity rather than
        // through a view.
        Shadows.shadowOf(camera).clickMenuItem(R.id.miApply);
        assertTrue(until(() -> backend.log.contains("POST /api/v1/device/11/name {\"name\":\"Hallway\"}") && AppRun.shows(camera, "Hallway")));
        camera.findViewById(R.id.cvDeleteBtnContainer).performClick();
        // button1 is the dialog's positive button, which confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(until(camera::isFinishing));
        assertTrue(backend.log.contains("DELETE /api/v1/device/11/delete"));
    }

    @Test
    public void motionDetectionIsSwitchedAndItsModeSavedAlwaysByScheduleOrWhenNobodyIsAtHome() throws Exception {
        Activity camera = open(AppRun.signIn());
        camera.findViewById(R.id.rbAlways).performClick();
        // Each change saves the whole detection state: the enable flag, the mode type and the
        // schedule's start and end, here 09:00 and 18:00. In these requests, type 1 follows
        // Always, 2 the schedule and 3 nobody-at-home.
        assertTrue(until(() -> saved("{\"enable\":true,\"type\":1,\"start\":\"09:00\",\"end\":\"18:00\"}")));
        // The first tap on the container sends enable false, the second turns detection back on,
        // and afterwards the schedule option is the checked one.
        camera.findViewById(R.id.flContainerNotify).performClick();
        assertTrue(until(() -> saved("{\"enable\":false,\"type\":2,\"start\":\"09:00\",\"end\":\"18:00\"}")));
        camera.findViewById(R.id.flContainerNotify).performClick();
        assertTrue(((CompoundButton) camera.findViewById(R.id.rbTime)).isChecked());
        camera.findViewById(R.id.btnNotifyStart).performClick();
        until(() -> false, 500);
        // The start-time button shows a picker fragment tagged "1". After a 500 ms wait for it to
        // be added, the test sets 22:30 through the picker's listener instead of its clock face.
        TimePickerDialog picker = (TimePickerDialog) ((AppCompatActivity) camera).getSupportFragmentManager().findFragmentByTag("1");
        picker.getOnTimeSetListener().onTimeSet(picker, 22, 30, 0);
        // Only the start time changes; the end stays 18:00, and the screen shows the new start
        // time.
        assertTrue(until(() -> saved("{\"enable\":true,\"type\":2,\"start\":\"22:30\",\"end\":\"18:00\"}") && AppRun.shows(camera, "22:30")));

        camera.findViewById(R.id.rbNobodyAtHome).performClick();
        // Before the permissions below are granted, choosing nobody-at-home starts an activity for
        // result with request code 9990.
        assertEquals(9990, Shadows.shadowOf(camera).getNextStartedActivityForResult().requestCode);
        Shadows.shadowOf(camera.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Shadows.shadowOf(camera.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(camera.getPackageName(), true);
        // Tapping Always first makes the next nobody-at-home tap a new selection, now with
        // location permission and the battery-optimization exemption in place.
        camera.findViewById(R.id.rbAlways).performClick();
        camera.findViewById(R.id.rbNobodyAtHome).performClick();
        // The 22:30 start set earlier is still sent, now with type 3.
        assertTrue(until(() -> saved("{\"enable\":true,\"type\":3,\"start\":\"22:30\",\"end\":\"18:00\"}")));
    }

    @Test
    public void nobodyAtHomeAsksForTheHomeLocationFirst() throws Exception {
        // This account's camera has no home location yet, so choosing nobody-at-home first shows a
        // dialog.
        Activity camera = open(UserSettingActivityTest.signInWithContract());
        Shadows.shadowOf(camera.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Shadows.shadowOf(camera.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(camera.getPackageName(), true);
        camera.findViewById(R.id.flContainerNotify).performClick();
        camera.findViewById(R.id.rbNobodyAtHome).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        until(() -> false, 300);
        ShadowActivity.IntentForResult map = Shadows.shadowOf(camera).getNextStartedActivityForResult();
        // Confirming the dialog starts the address picker for result with code 777, after the
        // short wait above.
        assertEquals(777, map.requestCode);
        // Returning coordinates as KEY_LAT and KEY_LNG supplies the home location. Only after that
        // is type 3 saved, for user 3's camera 13 with the default schedule.
        Shadows.shadowOf(camera).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("KEY_LAT", 55.36).putExtra("KEY_LNG", 86.08));
        assertTrue(until(() -> backend.log.contains("POST /api/v3/users/3/devices/13/detection {\"enable\":true,\"type\":3,\"start\":\"09:00\",\"end\":\"18:00\"}")));
    }

    @Test
    public void addingACameraWiFiSetupAndDiagnosticsOpenTheSetupWizardInTheirScenarios() throws Exception {
        Activity settings = UserSettingActivityTest.open(AppRun.signIn());
        // The last row, position 2 behind two cameras, adds a camera and opens the wizard in
        // scenario 1.
        Intent add = row(settings, 2);
        assertEquals(SetupOnboardingActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("SCENARIO_KEY", 0));
        Activity camera = AppRun.start(row(settings, 0));
        camera.findViewById(R.id.cvSettingsWiFi).performClick();
        // Wi-Fi setup opens the wizard in scenario 2, and diagnostics opens it in scenario 3 with
        // the camera's id.
        assertEquals(2, wizard(camera).getIntExtra("SCENARIO_KEY", 0));
        camera.findViewById(R.id.cvCameraDiagnostic).performClick();
        Intent diagnostics = wizard(camera);
        assertEquals(3, diagnostics.getIntExtra("SCENARIO_KEY", 0));
        assertEquals(11, diagnostics.getIntExtra("device_id", 0));
    }

    private boolean saved(String detection) {
        // The user and camera are fixed to 1 and 11, so tests on another account check the log
        // directly.
        return backend.log.contains("POST /api/v3/users/1/devices/11/detection " + detection);
    }

    private static Intent wizard(Activity camera) throws Exception {
        Intent next = AppRun.nextActivity(camera, 2_000);
        assertEquals(SetupOnboardingActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the first camera of the user settings' list. */
    private static Activity open(Activity main) throws Exception {
        return AppRun.start(row(UserSettingActivityTest.open(main), 0));
    }

    /** Taps the row of the user settings' camera list (the last one adds a camera); gives what it starts. */
    private static Intent row(Activity settings, int position) throws Exception {
        RecyclerView cameras = settings.findViewById(R.id.recycler);
        // The wait lasts until the adapter has the row and a view holder is bound for it, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        assertTrue(until(() -> cameras.getAdapter().getItemCount() > position && cameras.findViewHolderForAdapterPosition(position) != null));
        // The click goes to the row's rlContainer view, not to the row itself.
        cameras.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rlContainer).performClick();
        // The row opens either a camera's settings or the wizard, and the caller asserts which one
        // it expects.
        return AppRun.nextActivity(settings, 5_000);
    }
}
