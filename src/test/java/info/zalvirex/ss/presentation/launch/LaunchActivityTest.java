package info.zalvirex.ss.presentation.launch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.presentation.auth.v3.AuthRootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void fromACleanStateTheLaunchScreenLeadsToSignIn() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        Intent next = AppRun.nextActivity(launch, 15_000);

        assertEquals(AuthRootActivity.class.getName(), next.getComponent().getClassName());
    }
}
