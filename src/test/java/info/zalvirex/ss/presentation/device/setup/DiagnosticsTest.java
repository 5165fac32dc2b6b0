package info.zalvirex.ss.presentation.device.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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
import org.robolectric.shadows.ShadowToast;

/** Scenarios 3 and 4: the diagnostics of installed cameras, which re-apply their configuration. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {

    @Test
    public void theDiagnosticsOfOneCameraReapplyItsConfiguration() throws Exception {
        Activity main = AppRun.signIn();
        Wizard.installed("hall-4821");
        Wizard w = new Wizard(new IntentCreator(main.getPackageName()).getStartSetupCameraIntent(main, 3, 11, "luna", true));
        // Diagnostics open on page 1 rather than on the model choice at page 0.
        assertEquals(1, w.at());
        w.page(1).findViewById(R.id.btnApply).performClick();
        w.next(2);
        // Page 3 is never tapped, so next(4) fails unless the wizard moves past it on its own
        // within 10 of Wizard's seconds.
        w.next(4);
        Intent next = w.nextActivity(60);

        assertEquals(DeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10, w.at());
        CameraServer camera = HostedAppController.camera;
        // The password is left unchanged, unlike the new-camera setup, which replaces the default.
        assertEquals("hall-4821", camera.password());
        assertEquals("rtmp://127.0.0.1/live/LN00000011", camera.text("rtmp", "url"));
        assertEquals("11@smtp.example", camera.text("smtp", "sender"));
        assertTrue(HostedAppController.backend.log.contains("POST /api/v1/device/set_setting_status {\"id\":\"11\",\"is_tooled\":true}"));
    }

    @Test
    public void theDiagnosticsOfSeveralCamerasListThemAndFixTheOneChosen() throws Exception {
        Activity main = AppRun.signIn();
        Wizard.installed("yard-1934");
        Wizard w = new Wizard(new IntentCreator(main.getPackageName()).getStartSetupCameraIntent(main, 4, 12, "minicube", false));
        RecyclerView cameras = w.page(1).findViewById(R.id.recycler);
        // The list on page 1 fills asynchronously, so the test waits for both rows before tapping.
        assertTrue(w.run(() -> cameras.getAdapter().getItemCount() == 2, 10));
        assertTrue(AppRun.shows(w.activity, "Hall"));
        cameras.getLayoutManager().findViewByPosition(0).findViewById(R.id.rlContainer).performClick();
        // The first row is refused with a toast and the pager stays on page 1; only the second
        // row, whose fix reaches camera 12, moves the wizard on.
        assertTrue(w.run(() -> "Камера уже настроена".equals(ShadowToast.getTextOfLatestToast()), 5));
        assertEquals(1, w.at());
        cameras.getLayoutManager().findViewByPosition(1).findViewById(R.id.rlContainer).performClick();
        w.next(2);
        w.next(4);
        Intent next = w.nextActivity(60);

        assertEquals(DeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("yard-1934", HostedAppController.camera.password());
        assertEquals("12@smtp.example", HostedAppController.camera.text("smtp", "sender"));
        assertTrue(HostedAppController.backend.log.contains("POST /api/v1/device/set_setting_status {\"id\":\"12\",\"is_tooled\":true}"));
    }
}
