package info.zalvirex.ss.presentation.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.Token;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.repositories.device.local.DeviceLocalStorageRealm;
import info.zalvirex.ss.domain.repositories.user.local.UserLocalStorageRealm;
import info.zalvirex.ss.presentation.device.camera.DeviceLiveCameraFragment;
import info.zalvirex.ss.presentation.routing.LaunchRouter;
import info.zalvirex.ss.presentation.user.self_profile.SelfProfileFragment;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen as the launch screen opens it, for a user signed in with one camera (no backend yet). */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {

    private DeviceActivity activity;

    @Before
    public void signedInWithOneCameraOpenMain() {
        User user = new User();
        user.setId(7);
        user.setName("Anna");
        user.setPhone("79001234567");
        new UserLocalStorageRealm().addCurrentUser(user, new Token("bearer", 3600, "access", "refresh"));
        Device camera = new Device();
        camera.setId(3);
        camera.setName("Hall");
        new DeviceLocalStorageRealm().addDevices(Collections.singletonList(camera));
        activity = Robolectric.buildActivity(DeviceActivity.class, new LaunchRouter("info.zalvirex.ss")
                .getStartDeviceActivityIntent(AppController.getAppContext(), -1)).setup().get();
    }

    @Test
    public void opensOnTheOnlineTab() throws Exception {
        assertNull(AppRun.nextActivity(activity, 3_000)); // the device list request fails meanwhile

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DeviceLiveCameraFragment);
        assertTrue(activity.findViewById(R.id.rvUsers).isShown());
    }

    @Test
    public void theProfileTabShowsTheUsersName() throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        AppRun.nextActivity(activity, 1_000);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SelfProfileFragment);
        assertEquals("Anna", ((EditText) activity.findViewById(R.id.etUserName)).getText().toString());
    }
}
