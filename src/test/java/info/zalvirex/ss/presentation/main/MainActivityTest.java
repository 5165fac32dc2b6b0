package info.zalvirex.ss.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.DeviceActivity;
import info.zalvirex.ss.presentation.device.list.DeviceListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** main.MainActivity: the list of the user's cameras. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static long deviceLoads() {
        return HostedAppController.backend.log.stream().filter("GET /api/v1/device/get"::equals).count();
    }

    @Test
    public void listsTheCamerasRefreshesByPullAndOpensTheOneTapped() throws Exception {
        Activity main = AppRun.start(new Intent(AppRun.signIn(), MainActivity.class));
        RecyclerView list = main.findViewById(R.id.recycler);
        assertTrue(AppRun.until(() -> AppRun.shows(list, "Hall") && AppRun.shows(list, "Yard")));

        // Taken after the first load, so the wait needs exactly loads + 1. A second extra request
        // would skip past that value, and the wait would not succeed.
        long loads = deviceLoads();
        DeviceListFragment fragment = (DeviceListFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
        fragment.onRefresh(); // what the SwipeRefreshLayout calls on a pull
        assertTrue(AppRun.until(() -> deviceLoads() == loads + 1 && !((SwipeRefreshLayout) main.findViewById(R.id.swipeToRefresh)).isRefreshing()));

        AppRun.row(list, "Yard").findViewById(R.id.rbSelectedItem).performClick();
        Intent open = AppRun.nextActivity(main, 2_000);
        assertEquals(DeviceActivity.class.getName(), open.getComponent().getClassName());
        Activity device = AppRun.start(open);
        assertTrue(AppRun.until(() -> "Yard".contentEquals(((TextView) device.findViewById(R.id.tvSelectedDevice)).getText())));
        // Yard is the camera the launch test treats as off, and its screen shows the stub for
        // enabling it.
        assertTrue(device.findViewById(R.id.llStubEnableCamera).isShown());
    }
}
