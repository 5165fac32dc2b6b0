package info.zalvirex.ss.presentation.device.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.DeviceActivity;
import info.zalvirex.ss.presentation.view.CrDayItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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

    @Test
    public void theCalendarMarksDaysWithEventsAndFiltersByTheDayPicked() throws Exception {
        DeviceActivity activity = openEvents();
        RecyclerView list = list(activity);
        TextView title = activity.findViewById(R.id.tvDateTitle);
        assertEquals(day(0), title.getText().toString());
        assertTrue(AppRun.until(() -> {
            list.scrollBy(0, 300);
            return !list.canScrollVertically(1);
        }));
        assertEquals(day(4), title.getText().toString());

        Shadows.shadowOf(activity).clickMenuItem(R.id.miCalendar);
        AppRun.until(() -> false, 1000);
        assertTrue(activity.findViewById(R.id.llCalendarContainer).isShown());
        List<CrDayItemView> marked = new ArrayList<>();
        days(activity.findViewById(R.id.cvCalendar), marked);
        assertEquals(6, marked.size());

        marked.get(4).performClick();
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 2));
        assertFalse(activity.findViewById(R.id.llCalendarContainer).isShown());
        assertTrue(AppRun.shows(activity, "Ivan"));
        assertTrue(HostedAppController.backend.log.stream().anyMatch(l -> l.contains("/users/1/events?lastId=0&date=" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L)))));
    }

    @Test
    public void twoColumnsAreKeptForTheNextStart() throws Exception {
        DeviceActivity activity = openEvents();
        assertEquals(1, ((StaggeredGridLayoutManager) list(activity).getLayoutManager()).getSpanCount());

        Shadows.shadowOf(activity).clickMenuItem(R.id.miTypeLayout);
        AppRun.until(() -> false, 500);
        assertEquals(2, ((StaggeredGridLayoutManager) list(activity).getLayoutManager()).getSpanCount());
        assertTrue(list(activity).getChildAt(0) instanceof AlarmSmallView);

        DeviceActivity again = (DeviceActivity) AppRun.start(new Intent(activity, DeviceActivity.class));
        ((BottomNavigationView) again.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_events);
        assertTrue(AppRun.until(() -> list(again) != null && list(again).getChildCount() > 0));
        assertEquals(2, ((StaggeredGridLayoutManager) list(again).getLayoutManager()).getSpanCount());
        assertTrue(list(again).getChildAt(0) instanceof AlarmSmallView);
    }

    /** The day so many days ago as the date title shows it. */
    private static String day(int daysAgo) {
        return new SimpleDateFormat("dd.MM.yyyy").format(new Date(System.currentTimeMillis() - daysAgo * 86_400_000L));
    }

    /** The calendar's selectable days marked as having events. */
    private static void days(View view, List<CrDayItemView> marked) {
        if (view instanceof CrDayItemView && !((CrDayItemView) view).isDisabled() && ((ViewGroup) view).getChildAt(1).getVisibility() == View.VISIBLE)
            marked.add((CrDayItemView) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) days(((ViewGroup) view).getChildAt(i), marked);
    }
}
