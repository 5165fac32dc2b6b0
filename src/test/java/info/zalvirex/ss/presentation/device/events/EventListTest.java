/*
 * Covers the Events tab's list: paging, the date title, the calendar's day filter, and the locked
 * preview for an unpaid camera. The helpers openEvents, signIn, events and list are shared with
 * the other event test classes. signIn makes the window visible, events picks the tab and waits
 * for a non-empty adapter, and list finds the RecyclerView. The backend starts with nine events,
 * the first being motion event 101, and logs every request, so tests can check which pages, dates
 * and media were asked for.
 */
package info.zalvirex.ss.presentation.device.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The Events tab of the main screen against the backend stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class EventListTest {

    static DeviceActivity openEvents() throws Exception {
        return events(signIn());
    }

    /** The main screen after sign-in, its window shown (Robolectric leaves it GONE, and Fresco loads no image then). */
    public static DeviceActivity signIn() throws Exception {
        DeviceActivity activity = (DeviceActivity) AppRun.signIn();
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        return activity;
    }

    static DeviceActivity events(DeviceActivity activity) throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_events);
        // list returns null until the tab's view exists, and the adapter's rows arrive after that,
        // so both are checked in the wait.
        assertTrue(AppRun.until(() -> list(activity) != null && list(activity).getAdapter().getItemCount() > 0));
        return activity;
    }

    static RecyclerView list(DeviceActivity activity) {
        return activity.findViewById(R.id.recycler);
    }

    @Test
    public void showsEachKindNewestFirstAndLoadsTheNextPage() throws Exception {
        // Adds fifteen older events, ids 200 to 214, timed from 10:50 and falling a minute each
        // down to 10:36 at i = 14. With the nine held events that makes 24 in all.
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
        EventListAdapter adapter = (EventListAdapter) list.getAdapter();
        // A page holds 20 events, the nine held ones plus ids 200 to 210, and the loading row
        // follows them at position 20.
        assertEquals(21, adapter.getItemCount()); // the first page and the loading row
        for (int i = 0; i < adapter.getItemCount(); i++)
            assertEquals(i == 20, adapter.getItemViewType(i) == EventListAdapter.ITEM_TYPE_LOADING);

        BaseAlarmView motion = (BaseAlarmView) list.getChildAt(0);
        assertEquals("08:15", motion.tvAlarmTime.getText().toString());
        // The motion row's preview is loaded over HTTP from the backend's media path for event
        // 101.
        assertTrue(AppRun.until(() -> motion.sdvVideoPreviewGif.getHierarchy().hasImage()));
        assertTrue(HostedAppController.backend.log.contains("GET /media/event/101.png"));
        assertTrue(list.getChildAt(1) instanceof NotifyEventView);
        // Each poll scrolls a further 300 pixels, so the wait keeps moving down until both texts
        // have been laid out.
        assertTrue(AppRun.until(() -> {
            list.scrollBy(0, 300);
            return AppRun.shows(activity, "Ivan") && AppRun.shows(activity, "Yard: Camera available");
        }));

        assertTrue(AppRun.until(() -> {
            list.scrollBy(0, 2000);
            // Reaching the loading row requests the next page with lastId=210, the id of the first
            // page's last event. That page holds the remaining four events, ids 211 to 214, so 20
            // + 4 = 24 and position 23 is id 214 at 10:36.
            RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(23); // the second page's last row
            return last != null && ((NotifyEventView) last.itemView).tvAlarmTime.getText().toString().equals("10:36");
        }));
        assertEquals(24, adapter.getItemCount()); // the short page ends the list: no loading row
        assertTrue(HostedAppController.backend.log.stream().anyMatch(l -> l.contains("/users/1/events?lastId=210")));
    }

    @Test
    public void theCalendarMarksDaysWithEventsAndFiltersByTheDayPicked() throws Exception {
        DeviceActivity activity = openEvents();
        RecyclerView list = list(activity);
        TextView title = activity.findViewById(R.id.tvDateTitle);
        View titleBox = activity.findViewById(R.id.flDateContainer);
        assertEquals(day(0), title.getText().toString());
        // Before any scrolling, the title shows today's date and is fully opaque.
        assertEquals(1, titleBox.getAlpha(), 0);
        list.smoothScrollBy(0, 5000);
        assertTrue(AppRun.until(() -> !list.canScrollVertically(1) && titleBox.getAlpha() == 0)); // it fades once the list stops
        // The grid reports one first-visible position per span, and span 0's event date is what
        // the title must now show.
        int first = ((StaggeredGridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPositions(null)[0];
        String firstDay = new SimpleDateFormat("dd.MM.yyyy").format(((EventListAdapter) list.getAdapter()).getItem(first).getEventTime());
        assertNotEquals(day(0), firstDay);
        assertEquals(firstDay, title.getText().toString());

        Shadows.shadowOf(activity).clickMenuItem(R.id.miCalendar);
        AppRun.until(() -> false, 1000);
        assertTrue(activity.findViewById(R.id.llCalendarContainer).isShown());
        List<CrDayItemView> marked = new ArrayList<>();
        days(activity.findViewById(R.id.cvCalendar), marked, true);
        // Six selectable days carry the events marker.
        assertEquals(6, marked.size());

        // The fifth marked day in view-tree order is yesterday, so the list reloads with its two
        // events and the request carries that date with lastId=0.
        marked.get(4).performClick();
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 2));
        assertFalse(activity.findViewById(R.id.llCalendarContainer).isShown());
        assertTrue(AppRun.shows(activity, "Ivan"));
        assertTrue(HostedAppController.backend.log.stream().anyMatch(l -> l.contains("/users/1/events?lastId=0&date=" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L)))));
    }

    @Test
    public void aDayWithoutEventsPickedInTheCalendarEmptiesTheList() throws Exception {
        DeviceActivity activity = openEvents();
        RecyclerView list = list(activity);
        Shadows.shadowOf(activity).clickMenuItem(R.id.miCalendar);
        AppRun.until(() -> false, 1000);
        List<CrDayItemView> unmarked = new ArrayList<>();
        days(activity.findViewById(R.id.cvCalendar), unmarked, false);
        // Counting the log before the tap lets the wait below skip older requests and see only the
        // one the tap causes.
        int requests = HostedAppController.backend.log.size();

        unmarked.get(0).performClick();
        assertTrue(AppRun.until(() -> HostedAppController.backend.log.stream().skip(requests).anyMatch(l -> l.contains("/users/1/events?lastId=0&date="))));
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 0));
    }

    @Test
    public void anEventOfAnUnpaidCameraShowsTheLockedEventDrawable() throws Exception {
        DeviceActivity activity = signIn();
        // Picking the camera named Yard goes through the selector: wait until the selector is
        // shown, open the device list, then click the first view whose text matches.
        assertTrue(AppRun.until(() -> activity.findViewById(R.id.llSelectDevice) != null && activity.findViewById(R.id.llSelectDevice).isShown()));
        activity.findViewById(R.id.llSelectDevice).performClick();
        assertTrue(AppRun.until(() -> AppRun.shows(activity, "Yard")));
        List<View> yard = new ArrayList<>();
        // findViewsWithText takes an ArrayList, and yard was created as one, so the cast holds.
        activity.findViewById(R.id.rvListOfDevices).findViewsWithText((ArrayList<View>) yard, "Yard", View.FIND_VIEWS_WITH_TEXT);
        yard.get(0).performClick();
        assertTrue(AppRun.until(() -> ((TextView) activity.findViewById(R.id.tvSelectedDevice)).getText().toString().equals("Yard")));
        events(activity);

        BaseAlarmView motion = (BaseAlarmView) list(activity).getChildAt(0);
        assertTrue(motion.ivLock.isShown());
        assertTrue(AppRun.until(() -> motion.sdvVideoPreview.getHierarchy().hasImage()));
        Bitmap shown = Bitmap.createBitmap(motion.sdvVideoPreview.getWidth(), motion.sdvVideoPreview.getHeight(), Bitmap.Config.ARGB_8888);
        motion.sdvVideoPreview.draw(new Canvas(shown)); // the first draw starts Fresco's fade from the placeholder
        AppRun.until(() -> false, 1000);
        motion.sdvVideoPreview.draw(new Canvas(shown));
        // The centre pixel of the drawn preview must equal pixel (0, 0) of event_locked_preview,
        // so the drawable itself is what is displayed.
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), R.drawable.event_locked_preview).getPixel(0, 0),
                shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // For the locked camera, no event media is requested at all.
        assertFalse(HostedAppController.backend.log.stream().anyMatch(l -> l.startsWith("GET /media/event/")));
    }

    /** The day so many days ago as the date title shows it. */
    private static String day(int daysAgo) {
        // 86_400_000L is a long, so the product is computed in long. For example, day(1) formats
        // the current time less 86,400,000 ms.
        return new SimpleDateFormat("dd.MM.yyyy").format(new Date(System.currentTimeMillis() - daysAgo * 86_400_000L));
    }

    /** The calendar's selectable days marked (or not) as having events. */
    private static void days(View view, List<CrDayItemView> days, boolean marked) {
        // The walk goes depth-first through every ViewGroup, so days are collected in view-tree
        // order, and a day view's own children are not searched.
        if (view instanceof CrDayItemView) {
            // A day counts when it is not disabled and the visibility of its second child, the
            // marker, matches marked.
            if (!((CrDayItemView) view).isDisabled() && (((ViewGroup) view).getChildAt(1).getVisibility() == View.VISIBLE) == marked)
                days.add((CrDayItemView) view);
        } else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) days(((ViewGroup) view).getChildAt(i), days, marked);
    }
}
