package info.zalvirex.ss.presentation.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.DeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void aNewerServerVersionOffersTheUpdateInTheStoreOrASkipToTheMainScreen() throws Exception {
        AppRun.signIn();
        // Set before the launch is built, so its check sees the newer version.
        HostedAppController.backend.latestVersion("1.28.0");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        assertTrue(AppRun.until(() -> AppRun.shows(launch, "Доступна новая версия") && AppRun.shows(launch, "Обновить"), 30_000));
        launch.findViewById(R.id.btnAction).performClick();
        Intent store = AppRun.nextActivity(launch, 1_000);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=info.zalvirex.ss", store.getDataString());

        // Skip is tapped on the same launch after the store Intent, so the offer stays open once
        // the store is started.
        launch.findViewById(R.id.flSkip).performClick();
        assertEquals(DeviceActivity.class.getName(), AppRun.nextActivity(launch, 3_000).getComponent().getClassName());
    }
}
