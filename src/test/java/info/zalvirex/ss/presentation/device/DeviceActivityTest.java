package info.zalvirex.ss.presentation.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.camera.DeviceLiveCameraFragment;
import info.zalvirex.ss.presentation.user.self_profile.SelfProfileFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen as sign-in opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {

    private DeviceActivity activity;

    @Before
    public void signInAndOpenMain() throws Exception {
        activity = (DeviceActivity) AppRun.signIn();
    }

    @Test
    public void opensOnTheOnlineTab() throws Exception {
        assertNull(AppRun.nextActivity(activity, 3_000));

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DeviceLiveCameraFragment);
        assertTrue(activity.findViewById(R.id.rvUsers).isShown());
    }

    @Test
    public void theProfileTabShowsTheUsersName() throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        AppRun.nextActivity(activity, 1_000);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SelfProfileFragment);
        assertEquals("Ivan", ((EditText) activity.findViewById(R.id.etUserName)).getText().toString());
    }
}
