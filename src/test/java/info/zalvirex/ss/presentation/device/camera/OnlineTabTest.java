/*
 * Covers the Online tab around the player: the camera's user list and the profile it opens,
 * switching between cameras that are disabled, unpaid or normal, the call-back request dialog, and
 * the tab's behaviour when every backend request answers 503. signIn waits for the user list's
 * three rows, so each test starts with the first camera's data loaded. settle drains the main
 * looper after each test. backendDown replaces the shared backend with a local server on the same
 * port, and each test that uses it stops that server in a finally block so the port is released
 * even when an assertion fails.
 */
package info.zalvirex.ss.presentation.device.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.DeviceActivity;
import info.zalvirex.ss.presentation.user.friend_profile.FriendProfileActivity;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Online tab around the player: cameras, their users, stubs, call-back and the emergency banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class OnlineTabTest {

    private Activity activity;

    @Before
    public void signIn() throws Exception {
        activity = AppRun.signIn();
        RecyclerView users = activity.findViewById(R.id.rvUsers);
        // All three rows have to be present before any test starts tapping.
        assertTrue(AppRun.until(() -> users.getChildCount() == 3));
    }

    private DeviceLiveCameraFragment fragment() {
        // The live-camera fragment sits in the activity's container, and a test calls its
        // onRefresh directly to reload without a swipe gesture.
        return (DeviceLiveCameraFragment) ((DeviceActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Lets ButterKnife's click debouncing, shared by all its buttons, re-enable itself. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    private boolean logged(String text) {
        // This only checks for presence: a matching line anywhere in the log passes, whatever its
        // position.
        return HostedAppController.backend.log.stream().anyMatch(l -> l.contains(text));
    }

    @Test
    public void theCamerasUsersShowTheirHomeStatusAndOpenAProfileWithEvents() throws Exception {
        RecyclerView users = activity.findViewById(R.id.rvUsers);
        // Each row is found by the user's name and must also show that user's home-status text,
        // taken from resources.
        assertTrue(AppRun.shows(AppRun.row(users, "Ivan"), "Ivan") && AppRun.shows(AppRun.row(users, "Ivan"), activity.getString(R.string.user_status_is_home_no)));
        assertTrue(AppRun.shows(AppRun.row(users, "Demo"), "Demo") && AppRun.shows(AppRun.row(users, "Demo"), activity.getString(R.string.user_status_is_home_yes)));
        // The time beside a user is matched as the text on screen, so its format is part of what
        // is tested.
        assertTrue(AppRun.shows(AppRun.row(users, "Demo"), "18:40"));

        AppRun.row(users, "Ivan").performClick();
        // The profile intent has to carry the tapped user's id, 1, under user_id_key.
        Intent profile = AppRun.nextActivity(activity, 2_000);
        assertEquals(FriendProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1, profile.getIntExtra("user_id_key", 0));
        Activity friend = AppRun.start(profile);
        assertTrue(AppRun.until(() -> ((RecyclerView) friend.findViewById(R.id.recycler_view)).getChildCount() > 0));
        assertTrue(AppRun.shows(friend, "Ivan"));
        // Either form of the array parameter is accepted, with percent-encoded brackets or literal
        // ones, so the check does not depend on how the request line was logged.
        assertTrue(logged("GET /api/v1/event/list?userIds%5B%5D=1") || logged("userIds[]=1"));
    }

    @Test
    public void switchingToTheDisabledCameraShowsItsStubsAndAnAdminEnablesIt() throws Exception {
        // The selector row opens the device list, and a device is then chosen by tapping the row
        // with its name.
        activity.findViewById(R.id.llSelectDevice).performClick();
        assertTrue(activity.findViewById(R.id.rvListOfDevices).isShown());
        AppRun.until(() -> AppRun.shows(activity.findViewById(R.id.rvListOfDevices), "Yard"));
        AppRun.find(activity.findViewById(R.id.rvListOfDevices), "Yard").performClick();
        // The disabled camera shows the enable stub. Choosing it also closes the list and puts the
        // chosen name in the selector.
        assertTrue(AppRun.until(() -> activity.findViewById(R.id.llStubEnableCamera).isShown()));
        assertEquals("Yard", ((TextView) activity.findViewById(R.id.tvSelectedDevice)).getText().toString());
        assertFalse(activity.findViewById(R.id.rvListOfDevices).isShown());
        assertTrue(activity.findViewById(R.id.llSelectDevice).isShown());

        activity.findViewById(R.id.btnEnableCamera).performClick();
        assertTrue(AppRun.until(() -> !activity.findViewById(R.id.llStubEnableCamera).isShown()));
        // The enable request goes to camera 12's switch endpoint with enabled set to true in its
        // JSON body.
        assertTrue(logged("POST /api/v1/device/12/switch {\"enabled\":true}"));
        // the enabled camera's own stream, to its first frame
        assertTrue(AppRun.until(() -> logged("GET /api/v1/device/12/live") && logged("GET /media/live/MC00000012.mp4?wmsAuthSign=")
                && activity.findViewById(R.id.buffer_bar).getVisibility() != View.VISIBLE));

        assertTrue(AppRun.until(() -> activity.findViewById(R.id.llStubNotMoney).isShown())); // the enabled camera is still unpaid
        activity.findViewById(R.id.btnLk).performClick();
        // The account button starts a plain VIEW intent, and its address is compared exactly.
        Intent lk = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, lk.getAction());
        assertEquals("https://lk.provider.example/service", lk.getDataString());

        activity.findViewById(R.id.llSelectDevice).performClick();
        AppRun.until(() -> AppRun.shows(activity.findViewById(R.id.rvListOfDevices), "Hall"));
        AppRun.find(activity.findViewById(R.id.rvListOfDevices), "Hall").performClick();
        // Switching back to the first camera shows its refreshable content and not the unpaid
        // stub, so the stubs belong to the camera, not to the tab.
        assertTrue(AppRun.until(() -> activity.findViewById(R.id.swipeToRefresh).isShown() && !activity.findViewById(R.id.llStubNotMoney).isShown()));
        assertEquals("Hall", ((TextView) activity.findViewById(R.id.tvSelectedDevice)).getText().toString());
    }

    @Test
    public void aCallBackIsRequestedFromTheOnlineTab() throws Exception {
        // The call-back form opens as a dialog, and its apply button must be enabled once the
        // number is typed.
        activity.findViewById(R.id.btnSendRequestToCall).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.metPhone)).setText("9005554433");
        assertTrue(dialog.findViewById(R.id.btnApply).isEnabled());
        dialog.findViewById(R.id.btnApply).performClick();

        // The status dialog is told apart from the form by its title view, which the form does not
        // have.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle) != null));
        // The ten digits typed are sent as eleven digits with a leading 7.
        assertTrue(logged("phone=79005554433"));
        assertEquals(activity.getString(R.string.dialog_title_call_request_status_ok), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
    }

    /** Puts a server answering 503 to everything in the backend stand-in's place. */
    private static HttpServer backendDown() throws Exception {
        // The port is cut out of the backend's URL. For a URL ending in :8080/ the whole string
        // becomes 8080; text after that slash would stay, so this relies on the URL ending there.
        int port = Integer.parseInt(HostedAppController.backend.url().replaceAll(".*:(\\d+)/", "$1"));
        // The backend is stopped first so that its port is free to bind again.
        HostedAppController.backend.stop();
        // The new server binds loopback on the same port, so the app, still using the old URL,
        // reaches it.
        HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        down.createContext("/", x -> {
            // A length of -1 sends the 503 status with no body.
            x.sendResponseHeaders(503, -1);
            x.close();
        });
        down.start();
        return down;
    }

    @Test
    public void aBackendAnswering5xxShowsTheEmergencyBannerAndTheCachedCameras() throws Exception {
        HttpServer down = backendDown();
        try {
            // Refreshing forces a reload, and that reload now gets 503 answers.
            fragment().onRefresh();
            assertTrue(AppRun.until(() -> activity.findViewById(R.id.llEmergencyOperation).isShown()));
            // The selected camera and the device list still show data loaded before the failure,
            // so failed loads do not clear them.
            assertEquals("Hall", ((TextView) activity.findViewById(R.id.tvSelectedDevice)).getText().toString());
            activity.findViewById(R.id.llSelectDevice).performClick();
            assertTrue(AppRun.until(() -> AppRun.shows(activity.findViewById(R.id.rvListOfDevices), "Yard")));
        } finally {
            // Stopping with no delay releases the port for the next test.
            down.stop(0);
        }
    }

    @Test
    public void aFailedCallBackRequestOffersARetryThatReopensTheForm() throws Exception {
        HttpServer down = backendDown();
        try {
            activity.findViewById(R.id.btnSendRequestToCall).performClick();
            Dialog form = ShadowDialog.getLatestDialog();
            ((TextView) form.findViewById(R.id.metPhone)).setText("9005554433");
            form.findViewById(R.id.btnApply).performClick();
            assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle) != null));
            Dialog status = ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.dialog_title_call_request_status_failed), ((TextView) status.findViewById(R.id.tvTitle)).getText().toString());
            // Besides the failure title, the status dialog's action button offers a retry.
            assertEquals(activity.getString(R.string.retry_error), ((TextView) status.findViewById(R.id.btnAction)).getText().toString());

            status.findViewById(R.id.btnAction).performClick();
            // A retry must close the status dialog and open a new form, recognized as a different
            // dialog that has a phone field.
            assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != status && ShadowDialog.getLatestDialog().findViewById(R.id.metPhone) != null));
            assertFalse(status.isShowing());
        } finally {
            down.stop(0);
        }
    }
}
