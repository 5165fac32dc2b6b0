package info.zalvirex.ss.presentation.device.setup;

import static info.zalvirex.ss.presentation.device.setup.StatusSetupOperationView.ViewType.STATUS_ERROR;
import static info.zalvirex.ss.presentation.device.setup.StatusSetupOperationView.ViewType.STATUS_SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import camera.CameraServer;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.DeviceActivity;
import info.zalvirex.ss.presentation.routing.IntentCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Scenario 1: a new camera added through the setup wizard from settings, against the camera and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AddCameraTest {

    @Test
    public void aNewCameraIsConfiguredPutOnTheHomeWifiAndListed() throws Exception {
        Activity main = AppRun.signIn();
        // Scenario 1 with device id -1. With the last argument true, the continue taps begin at
        // page 2; the second test passes false and also taps page 1.
        Wizard w = new Wizard(new IntentCreator(main.getPackageName()).getStartSetupCameraIntent(main, 1, -1, "luna", true));
        w.page(0).findViewById(R.id.ivModelCamLuna).performClick();
        // Wizard.next waits up to 10 of its seconds for each page, so reaching a page out of order
        // fails here with the page actually shown.
        for (int step = 2; step <= 4; step++) w.next(step);
        // The camera is found and switched to DHCP; it goes off the network as its configuration starts.
        assertTrue(w.run(() -> w.at() == 6, 30));
        CameraServer camera = HostedAppController.camera;
        camera.stop();
        StatusSetupOperationView configure = w.page(6).findViewById(R.id.ssovConfigureCamera);
        assertTrue(w.run(() -> configure.getViewType() == STATUS_ERROR, 30));
        HostedAppController.camera = camera = CameraServer.start(camera.port());
        w.snackAction("Повторить");
        assertTrue(w.run(() -> w.at() == 7, 30));
        // After the retry, storage and detection on page 6 must still read success as well as the
        // configure step.
        assertEquals(STATUS_SUCCESS, ((StatusSetupOperationView) w.page(6).findViewById(R.id.ssoStorage)).getViewType());
        assertEquals(STATUS_SUCCESS, ((StatusSetupOperationView) w.page(6).findViewById(R.id.ssovDetection)).getViewType());

        // The field must match the SSID the Wizard constructor gave the phone's connection.
        assertEquals("HomeNet", ((EditText) w.page(7).findViewById(R.id.etSsid)).getText().toString());
        ((EditText) w.page(7).findViewById(R.id.etPassword)).setText("home-secret");
        w.page(7).findViewById(R.id.btnApply).performClick();
        assertTrue(w.run(() -> w.at() == 8, 30));
        w.next(8);
        // Allows up to 90 of Wizard's seconds for the next activity to start; a null result would
        // fail at getComponent below.
        Intent next = w.nextActivity(90);

        assertEquals(DeviceActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView cameras = AppRun.start(next).findViewById(R.id.rvListOfDevices);
        assertTrue(AppRun.until(() -> cameras.getAdapter().getItemCount() == 3));
        // The setup must have changed the admin password from the admin:admin login that
        // Wizard.installed authenticates with.
        assertNotEquals("admin", camera.password());
        assertEquals("HomeNet", camera.text("wifi", "essid"));
        assertEquals("home-secret", camera.text("wifi", "password"));
        // The stream URL and mail sender hold per-device values; compare LN00000011 and 11@ for
        // device 11 in the diagnostics test.
        assertEquals("rtmp://127.0.0.1/live/LN00000013", camera.text("rtmp", "url"));
        assertEquals("14@smtp.example", camera.text("smtp", "sender"));
        assertEquals("1", camera.text("alarm&type=4", "active"));
    }

    @Test
    public void aCameraThatDoesNotAnswerEndsTheSearchInItsErrorPanelWithRetry() throws Exception {
        Activity main = AppRun.signIn();
        CameraServer camera = HostedAppController.camera;
        camera.stop();
        Wizard w = new Wizard(new IntentCreator(main.getPackageName()).getStartSetupCameraIntent(main, 1, -1, "luna", false));
        w.page(0).findViewById(R.id.ivModelCamMinicube).performClick();
        for (int step = 1; step <= 4; step++) w.next(step);
        // A failed search shows its error container on page 5 and the pager stays on that page.
        assertTrue(w.run(() -> w.page(5).findViewById(R.id.nsvSearchErrorContainer).isShown(), 30));
        assertEquals(5, w.at());

        // Restarting on the same port and then tapping the panel's apply button retries the
        // search, which now reaches page 6.
        HostedAppController.camera = CameraServer.start(camera.port());
        w.page(5).findViewById(R.id.btnApply).performClick();
        assertTrue(w.run(() -> w.at() == 6, 30));
    }

    @Test
    public void onA5GhzNetworkThePhoneIsSentToPickAnotherBeforeTheSearch() throws Exception {
        Activity main = AppRun.signIn();
        Wizard w = new Wizard(new IntentCreator(main.getPackageName()).getStartSetupCameraIntent(main, 1, -1, "luna", true));
        // Rebinds the phone to HomeNet at 5180 MHz, replacing the 2437 set by the Wizard
        // constructor, before any page reads the network.
        Wizard.homeWifi(5180);
        w.page(0).findViewById(R.id.ivModelCamLuna).performClick();
        for (int step = 2; step <= 4; step++) w.next(step);
        // On leaving page 4 the band check shows an AlertDialog instead of moving on; its positive
        // button starts the system network picker.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Камера не работает в диапазоне этой сети. Выберите сеть 2,4 Ггц", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent pick = w.nextActivity(5);
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", pick.getAction());
        // The pager stays on page 4 while the picker is open.
        assertEquals(4, w.at());

        // Switching back to 2437 MHz before RESULT_OK is delivered for the picker Intent lets the
        // check pass, and the search continues to page 6.
        Wizard.homeWifi(2437);
        Shadows.shadowOf(w.activity).receiveResult(pick, Activity.RESULT_OK, null);
        assertTrue(w.run(() -> w.at() == 6, 30));
    }
}
