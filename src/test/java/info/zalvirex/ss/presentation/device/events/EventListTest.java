package info.zalvirex.ss.presentation.device.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.DeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Events tab of the main screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventListTest {

    static DeviceActivity openEvents() throws Exception {
        DeviceActivity activity = (DeviceActivity) AppRun.signIn();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_events);
        assertTrue(AppRun.until(() -> list(activity) != null && list(activity).getAdapter().getItemCount() > 0));
        return activity;
    }

    static RecyclerView list(DeviceActivity activity) {
        return activity.findViewById(R.id.recycler);
    }

    @Test
    public void showsEachKindNewestFirstAndLoadsTheNextPage() throws Exception {
        for (int i = 0; i < 15; i++) {
            JsonObject old = new JsonObject();
            old.addProperty("id", 200 + i);
            old.addProperty("type", 4);
            old.addProperty("device", 11);
            old.addProperty("user", 1);
            old.addProperty("event_time", "2020-01-01 10:" + (50 - i) + ":00");
            HostedAppController.backend.events.add(old);
        }
        DeviceActivity activity = openEvents();
        RecyclerView list = list(activity);

        BaseAlarmView motion = (BaseAlarmView) list.getChildAt(0);
        assertEquals("08:15", motion.tvAlarmTime.getText().toString());
        assertTrue(motion.sdvVideoPreview.getController() != null || motion.sdvVideoPreviewGif.getController() != null);
        assertTrue(list.getChildAt(1) instanceof NotifyEventView);
        assertTrue(AppRun.until(() -> {
            list.scrollBy(0, 300);
            return AppRun.shows(activity, "Ivan") && AppRun.shows(activity, "Yard: Camera available");
        }));

        assertTrue(AppRun.until(() -> {
            list.scrollBy(0, 2000);
            return list.getAdapter().getItemCount() == 24;
        }));
        assertTrue(HostedAppController.backend.log.stream().anyMatch(l -> l.contains("/users/1/events?lastId=210")));
    }
}
