/*
 * Sends four strong accelerometer readings through Robolectric's shadow sensor manager to the
 * listeners the signed-in main screen registered, then expects a bug-report screen to start. The
 * test fills that screen's contact and message fields and sends the report. It waits for the
 * screen to finish and then checks the backend's request log for the report line. AppRun handles
 * signing in, waiting for the next activity and starting it, and HostedAppController.backend.log
 * records what the app sent.
 */
package info.zalvirex.ss.presentation.bugshaker;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.EditText;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ShakeToReportTest {

    @Test
    public void aShakeOpensTheReportWithLogAndScreenshotAndSendingItReachesTheBackend() throws Exception {
        Activity main = AppRun.signIn();
        SensorManager manager = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = Shadows.shadowOf(manager);
        // Each pass sends one reading of three times Earth's gravity on the x axis; four passes
        // give four separate peaks, and the 600 ms sleep spaces them apart in real time.
        for (int peak = 0; peak < 4; peak++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[]{3 * SensorManager.GRAVITY_EARTH, 0, 0}).build());
            Thread.sleep(600);
        }

        // The report screen has to be the next activity started from main, and the test waits up
        // to 5,000 ms for it.
        BugReportActivity report = (BugReportActivity) AppRun.start(AppRun.nextActivity(main, 5_000));
        ((EditText) report.findViewById(R.id.etEmail)).setText("ivan@mail.example");
        ((EditText) report.findViewById(R.id.etMessage)).setText("The live picture freezes");
        report.findViewById(R.id.btnSend).performClick();

        // The report screen finishing is the signal that sending is over, so the log is searched
        // only after this.
        assertTrue(AppRun.until(report::isFinishing));
        String sent = HostedAppController.backend.log.stream().filter(l -> l.startsWith("bug report")).findFirst().get();
        // The patterns accept any digit count, for example log=(1234 bytes), so they check that
        // both attachments were sent but not what they hold.
        assertTrue(sent, sent.matches(".*log=\\(\\d+ bytes\\).*") && sent.matches(".*screenshot=\\(\\d+ bytes\\).*"));
        assertTrue(sent, sent.contains("question=The live picture freezes") && sent.contains("name=ivan@mail.example"));
    }
}
