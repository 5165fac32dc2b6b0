/*
 * Tests the user settings screen opened from the main screen's menu: the notification switches and
 * how they are saved, the app-notification permission path, the location mode and its background
 * tracking work, the bug-report entry, and a contract user's home status, name, avatar and
 * sign-out. open and loaded give each test a screen it can tap safely: open records the log size
 * before opening, and loaded waits for two notification-settings answers after that point plus one
 * more second. switches turns the checked switches into one string in a fixed order, and tracking
 * asks WorkManager whether location work is enqueued. CameraSettingsActivityTest also uses open
 * and signInWithContract.
 */
package info.zalvirex.ss.presentation.device.camera.settings;

import static info.zalvirex.ss.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;


import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.domain.services.location.geofencing.TrackLocationWorker;
import info.zalvirex.ss.presentation.auth.v3.AuthRootActivity;
import info.zalvirex.ss.presentation.bugshaker.BugReportActivity;
import info.zalvirex.ss.presentation.device.map.SearchAddressActivity;
import info.zalvirex.ss.presentation.permissions.PermissionsActivity;
import info.zalvirex.ss.presentation.user.self_profile.SelfProfileFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;

/** The user settings screen from the main screen's menu, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    BackendStandIn backend = HostedAppController.backend;

    @Test
    public void theNotificationSwitchesShowAndSaveTheBackendsSettingsAndAskForTheAppsNotificationsFirst() throws Exception {
        Activity main = AppRun.signIn();
        // The log size is taken before opening, so loaded counts only answers to this screen's
        // requests.
        int from = backend.log.size();
        Shadows.shadowOf(main).clickMenuItem(R.id.action_settings);
        // The screen is built with an ActivityController instead of open, so the test can later
        // drive its lifecycle through stop and restart.
        ActivityController<UserSettingActivity> screen = Robolectric.buildActivity(UserSettingActivity.class, AppRun.nextActivity(main, 5_000)).setup();
        Activity settings = screen.get();
        // At first, detection and camera are on, listed in switches' fixed order.
        assertTrue(until(() -> switches(settings).equals("detection camera ")));
        loaded(from);
        settings.findViewById(R.id.flContainerNotifyDetection).performClick();
        settings.findViewById(R.id.flImportant).performClick();
        settings.findViewById(R.id.flContainerNotifyCamera).performClick();
        // Each tap saves one flag. The camera switch maps to notify/reachable and is turned off
        // here.
        assertTrue(until(() -> backend.log.contains("POST /api/v3/users/1/settings/notify/detection {\"enable\":false}")
                && backend.log.contains("POST /api/v3/users/1/settings/important {\"enable\":true}")
                && backend.log.contains("POST /api/v3/users/1/settings/notify/reachable {\"enable\":false}")));

        // With the app's notifications disabled, turning the camera switch on starts the system's
        // app-notification settings.
        Shadows.shadowOf(settings.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        settings.findViewById(R.id.flContainerNotifyCamera).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, Shadows.shadowOf(settings).getNextStartedActivity().getAction());
        Shadows.shadowOf(settings.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        // Going through stop and restart acts as the return from system settings, and after it the
        // camera flag is saved as true.
        screen.pause().stop().restart().start().resume();
        assertTrue(until(() -> backend.log.contains("POST /api/v3/users/1/settings/notify/reachable {\"enable\":true}")));
        settings.finish();
        Activity again = open(main);
        // Reopening reads the saved state back: detection off, camera back on and important on.
        assertTrue(until(() -> switches(again).equals("camera important ")));
    }

    @Test
    public void theLocationModeIsKeptAndAutomaticTracksTheLocationOnceAllowed() throws Exception {
        Activity main = AppRun.signIn();
        Activity settings = open(main);
        // Manual mode is the default, with the map card hidden.
        assertTrue(((CompoundButton) settings.findViewById(R.id.rbManualMode)).isChecked());
        assertFalse(settings.findViewById(R.id.cvMapBox).isShown());
        settings.findViewById(R.id.rbAutomaticMode).performClick();
        assertTrue(settings.findViewById(R.id.cvMapBox).isShown());
        // Choosing automatic mode starts PermissionsActivity for result with code 10. Tracking is
        // checked only after the three location permissions are granted and the result is
        // delivered.
        ShadowActivity.IntentForResult permissions = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(10, permissions.requestCode);
        assertEquals(PermissionsActivity.class.getName(), permissions.intent.getComponent().getClassName());
        Shadows.shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Shadows.shadowOf(settings).receiveResult(permissions.intent, Activity.RESULT_OK, null);
        assertTrue(until(() -> tracking(settings)));

        settings.finish();
        Activity again = open(main);
        assertTrue(((CompoundButton) again.findViewById(R.id.rbAutomaticMode)).isChecked());
        // Automatic mode is still set after reopening. Switching to manual leaves no enqueued
        // location work and hides the map again.
        again.findViewById(R.id.rbManualMode).performClick();
        assertTrue(until(() -> !tracking(again)));
        assertFalse(again.findViewById(R.id.cvMapBox).isShown());
    }

    @Test
    public void theBugReportEntryOpensTheReportForm() throws Exception {
        Activity settings = open(AppRun.signIn());
        settings.findViewById(R.id.tvSendBugReport).performClick();
        Activity form = AppRun.start(AppRun.nextActivity(settings, 3_000));
        assertTrue(form instanceof BugReportActivity);
        assertTrue(form.findViewById(R.id.etMessage).isShown());
    }

    @Test
    public void homeStatusAsksForTheHomeLocationFirstAndAContractUserEditsTheNameAndAvatarAndSignsOut() throws Exception {
        // This account has a contract, so the account card and its phone number are shown.
        Activity settings = open(signInWithContract());
        assertTrue(settings.findViewById(R.id.cvUserAccount).isShown());
        assertTrue(AppRun.shows(settings, "+7 900 555 0003"));
        settings.findViewById(R.id.flContainerNotifyHome).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        until(() -> false, 300);
        ShadowActivity.IntentForResult map = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        // Turning home status on with no home location yet asks for one: confirming the dialog
        // opens SearchAddressActivity for result with code 777.
        assertEquals(777, map.requestCode);
        assertEquals(SearchAddressActivity.class.getName(), map.intent.getComponent().getClassName());
        Shadows.shadowOf(settings).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("KEY_LAT", 55.36).putExtra("KEY_LNG", 86.08));
        // The home notification is saved only after the coordinates come back, and the switch ends
        // up checked.
        assertTrue(until(() -> backend.log.contains("POST /api/v3/users/3/settings/notify/home {\"enable\":true}")));
        assertTrue(((CompoundButton) settings.findViewById(R.id.scControlNotifyHome)).isChecked());

        // The same edit button starts and ends name editing, and the second tap saves the name.
        settings.findViewById(R.id.ivEditName).performClick();
        ((TextView) settings.findViewById(R.id.etUserName)).setText("Pyotr");
        settings.findViewById(R.id.ivEditName).performClick();
        assertTrue(until(() -> AppRun.shows(settings, "Pyotr") && backend.log.contains("POST /api/v1/user/name {\"name\":\"Pyotr\"}")));

        settings.findViewById(R.id.ivUserAvatar).performClick();
        // A gallery picture is picked and cropped through the profile test's helper, and the
        // upload is logged as an image-file request.
        SelfProfileFragmentTest.cropAGalleryPicture(settings);
        assertTrue(until(() -> backend.log.contains("POST /api/v1/user/image/file [image]")));

        Shadows.shadowOf(settings).clickMenuItem(R.id.miLogout);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Confirming sign-out must return to the sign-in screen within 10,000 ms and log the
        // logout call.
        assertEquals(AuthRootActivity.class.getName(), AppRun.nextActivity(settings, 10_000).getComponent().getClassName());
        assertTrue(backend.log.contains("POST /api/v3/oauth/logout"));
    }

    /** Signs in through the sign-in screens as Petr, a contract user with the camera Gate, which has no home location yet. */
    public static Activity signInWithContract() throws Exception {
        // Signs in with a different phone number, then waits one more second before returning the
        // main screen.
        Activity main = AppRun.signIn("9005550003");
        until(() -> false, 1_000);
        return main;
    }

    /** The switches that are on. */
    private static String switches(Activity settings) {
        String on = "";
        int[] ids = {R.id.scControlNotifyDetection, R.id.scControlNotifyHome, R.id.scControlNotifyCamera, R.id.scControlImportant};
        String[] names = {"detection", "home", "camera", "important"};
        // For example, with detection and camera on the result is "detection camera " with a
        // trailing space, and the assertions include that space.
        for (int i = 0; i < ids.length; i++) if (((CompoundButton) settings.findViewById(ids[i])).isChecked()) on += names[i] + " ";
        return on;
    }

    /** Whether the periodic location work is enqueued. */
    private static boolean tracking(Activity activity) {
        try {
            // get() blocks on WorkManager's future, and any failure is rethrown unchecked so the
            // helper can run inside until's lambda.
            return WorkManager.getInstance(activity).getWorkInfosByTag(TrackLocationWorker.LOCATION_WORK_TAG).get()
                    .stream().anyMatch(work -> work.getState() == WorkInfo.State.ENQUEUED);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the settings from the main screen's menu. */
    public static Activity open(Activity main) throws Exception {
        int from = HostedAppController.backend.log.size();
        Shadows.shadowOf(main).clickMenuItem(R.id.action_settings);
        Activity settings = AppRun.start(AppRun.nextActivity(main, 5_000));
        loaded(from);
        return settings;
    }

    /** Waits for the screen's two loads of the notification settings (the second after its camera list): a late answer would undo a tap. */
    private static void loaded(int from) throws InterruptedException {
        List<String> log = HostedAppController.backend.log;
        // Counts the answers logged after from whose body starts with the notify object, and needs
        // at least two of them.
        assertTrue(until(() -> log.subList(from, log.size()).stream().filter(line -> line.startsWith("  -> 200 {\"notify\"")).count() >= 2));
        // Another second passes before returning, so no further answer arrives after a test starts
        // tapping.
        until(() -> false, 1_000);
    }
}
