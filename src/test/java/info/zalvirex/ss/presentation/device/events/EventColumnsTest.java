/*
 * Switches the Events tab from one column to two through the layout menu item, then checks that a
 * second DeviceActivity, started afterwards, shows its Events tab in the same two-column grid. In
 * two columns each event row is an AlarmSmallView.
 */
package info.zalvirex.ss.presentation.device.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.DeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static info.zalvirex.ss.presentation.device.events.EventListTest.list;
import static info.zalvirex.ss.presentation.device.events.EventListTest.openEvents;

/** The Events tab's layout choice (stored in the app's preferences, which outlive a test: a class of its own). */
@RunWith(RobolectricTestRunner.class)
public class EventColumnsTest {

    @Test
    public void twoColumnsAreKeptForTheNextStart() throws Exception {
        DeviceActivity activity = openEvents();
        assertEquals(1, ((StaggeredGridLayoutManager) list(activity).getLayoutManager()).getSpanCount());

        Shadows.shadowOf(activity).clickMenuItem(R.id.miTypeLayout);
        // Only a wait, so the relayout from the menu click is done before the span count is read.
        AppRun.until(() -> false, 500);
        assertEquals(2, ((StaggeredGridLayoutManager) list(activity).getLayoutManager()).getSpanCount());
        assertTrue(list(activity).getChildAt(0) instanceof AlarmSmallView);

        // The fresh activity has to have its Events tab picked again, and its two columns can only
        // come from the stored choice.
        DeviceActivity again = (DeviceActivity) AppRun.start(new Intent(activity, DeviceActivity.class));
        ((BottomNavigationView) again.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_events);
        assertTrue(AppRun.until(() -> list(again) != null && list(again).getChildCount() > 0));
        assertEquals(2, ((StaggeredGridLayoutManager) list(again).getLayoutManager()).getSpanCount());
        assertTrue(list(again).getChildAt(0) instanceof AlarmSmallView);
    }
}
