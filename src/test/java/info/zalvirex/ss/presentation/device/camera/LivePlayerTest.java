/*
 * Checks the Online tab's live player after sign-in: the signed stream is fetched once and keeps
 * playing, the sound and full-screen buttons swap their icons and the requested orientation, and a
 * dropped stream ends in the error panel with a link to diagnostics. signIn stores the main
 * activity in the shared field before each test. logged counts the backend's log lines that
 * contain a text. icon returns the drawable resource id that a button's image was created from, so
 * icons can be compared with R.drawable ids.
 */
package info.zalvirex.ss.presentation.device.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageButton;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The Online tab's live player, fed by the backend stand-in's stream through the player stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerTest {

    private Activity activity;

    @Before
    public void signIn() throws Exception {
        activity = AppRun.signIn();
    }

    private long logged(String text) {
        // This counts matching lines rather than testing for presence, so the tests can require
        // exactly one request.
        return HostedAppController.backend.log.stream().filter(l -> l.contains(text)).count();
    }

    private int icon(int id) {
        // Robolectric's drawable shadow records the resource id the drawable was created from, and
        // that id tells which icon is on the button.
        return Shadows.shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsTheSignedLiveStreamTogglesSoundAndFullScreen() throws Exception {
        // Playing counts as two things together: the media URL with its signature parameter has
        // been requested, and the buffering bar is no longer shown.
        assertTrue(AppRun.until(() -> logged("GET /media/live/LN00000011.mp4?wmsAuthSign=") > 0 && !activity.findViewById(R.id.buffer_bar).isShown()));
        AppRun.until(() -> false, 6_000); // the live stream goes on: no reopen, no new URL
        // Both counts are read after the six-second wait, so a retry during that wait would raise
        // either one to 2.
        assertEquals(1, logged("GET /api/v1/device/11/live"));
        assertEquals(1, logged("GET /media/live/"));
        // Sound starts muted.
        assertEquals(R.drawable.buttons_44_mute_01_normal, icon(R.id.volumeOnOff));

        // Each tap flips the sound state, so two taps bring back the mute icon.
        activity.findViewById(R.id.volumeOnOff).performClick();
        assertEquals(R.drawable.buttons_44_sound_01_normal, icon(R.id.volumeOnOff));
        activity.findViewById(R.id.volumeOnOff).performClick();
        assertEquals(R.drawable.buttons_44_mute_01_normal, icon(R.id.volumeOnOff));

        activity.findViewById(R.id.fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        // The full-screen tap only requests landscape, so the test switches the qualifiers itself
        // and delivers the resulting configuration change to the activity.
        RuntimeEnvironment.setQualifiers("+land");
        activity.onConfigurationChanged(activity.getResources().getConfiguration());
        AppRun.until(() -> false, 500);
        // In landscape the exit icon shows, sound is turned on and the bottom navigation is
        // hidden.
        assertEquals(R.drawable.ic_fullscreen_exit_48dp, icon(R.id.fullscreen));
        assertEquals(R.drawable.buttons_44_sound_01_normal, icon(R.id.volumeOnOff));
        assertTrue(activity.findViewById(R.id.bottom_navigation).getVisibility() != View.VISIBLE);

        activity.findViewById(R.id.fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        activity.onConfigurationChanged(activity.getResources().getConfiguration());
        // Back in portrait the enter icon returns and the sound is muted again.
        assertEquals(R.drawable.ic_fullscreen, icon(R.id.fullscreen));
        assertEquals(R.drawable.buttons_44_mute_01_normal, icon(R.id.volumeOnOff));
    }

    @Test
    public void aStreamThatDropsIsRetriedThenShowsTheErrorWithDiagnostic() throws Exception {
        assertTrue(AppRun.until(() -> logged("GET /media/live/") > 0 && !activity.findViewById(R.id.buffer_bar).isShown()));
        // Stopping the backend cuts the stream while it is playing.
        HostedAppController.backend.stop();

        // The buffering bar must show again within 5,000 ms. The error panel is given up to 30,000
        // ms, which leaves time for the player's attempts before it gives up.
        assertTrue(AppRun.until(() -> activity.findViewById(R.id.buffer_bar).isShown(), 5_000));
        assertTrue(AppRun.until(() -> activity.findViewById(R.id.llErrorLoadVideo).isShown(), 30_000));
        assertTrue(AppRun.shows(activity, activity.getString(R.string.error_load_video_live)));

        activity.findViewById(R.id.btnDiagnostic).performClick();
        Intent setup = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SetupOnboardingActivity.class.getName(), setup.getComponent().getClassName());
        // The diagnostic button opens the setup wizard in scenario 3, the same scenario the camera
        // settings' diagnostic entry passes.
        assertEquals(3, setup.getIntExtra("SCENARIO_KEY", 0));
    }
}
