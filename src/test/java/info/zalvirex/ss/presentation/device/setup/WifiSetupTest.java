package info.zalvirex.ss.presentation.device.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import camera.CameraServer;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.DeviceActivity;
import info.zalvirex.ss.presentation.routing.IntentCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scenario 2: an installed camera (Hall) put on another Wi-Fi from its settings. */
@RunWith(RobolectricTestRunner.class)
public class WifiSetupTest {

    @Test
    public void theCameraFoundWithItsPasswordFromTheBackendJoinsTheNewWifi() throws Exception {
        Activity main = AppRun.signIn();
        Wizard.installed("hall-4821");
        // There is no model page in this scenario; the first continue tap is on page 3.
        Wizard w = new Wizard(new IntentCreator(main.getPackageName()).getStartSetupCameraIntent(main, 2, 11, "luna", true));
        w.next(3);
        w.next(4);
        assertTrue(w.run(() -> w.at() == 7, 30));
        ((EditText) w.page(7).findViewById(R.id.etPassword)).setText("new-secret");
        w.page(7).findViewById(R.id.btnApply).performClick();
        w.next(8);
        Intent next = w.nextActivity(60);

        assertEquals(DeviceActivity.class.getName(), next.getComponent().getClassName());
        CameraServer camera = HostedAppController.camera;
        assertEquals("hall-4821", camera.password());
        assertEquals("HomeNet", camera.text("wifi", "essid"));
        assertEquals("new-secret", camera.text("wifi", "password"));
        assertTrue(HostedAppController.backend.log.contains("POST /api/v1/device/set_setting_status {\"id\":\"11\",\"is_tooled\":true}"));
    }
}
