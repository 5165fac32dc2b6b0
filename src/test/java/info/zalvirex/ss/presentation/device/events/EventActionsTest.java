/*
 * Drives the Events tab's actions on a single event against HostedAppController.backend, and
 * checks both the screen and the backend's stored events or its request log. Each test opens the
 * tab through EventListTest.openEvents, whose first row is the motion event 101. The held and
 * favourite helpers read that event's JSON back from the backend, so a test can wait until a
 * change has reached it.
 */
package info.zalvirex.ss.presentation.device.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.DeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.Collections;

/** What the Events tab does with an event: favourite, delete, download. */
@RunWith(RobolectricTestRunner.class)
public class EventActionsTest {

    /** The backend stand-in's event of the id. */
    static JsonObject held(int id) {
        // This is a linear search by the id property, and it returns null once the event is gone,
        // which is what the delete tests wait for.
        for (JsonElement e : HostedAppController.backend.events)
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    static boolean favourite(int id) {
        // The event must be present. A missing favourites property counts as not favourite, so the
        // first toggle is detected even before the flag has ever been stored.
        return held(id).has("favourites") && held(id).get("favourites").getAsBoolean();
    }

    @Test
    public void favouriteAnEventAndUndoIt() throws Exception {
        DeviceActivity activity = EventListTest.openEvents();
        RecyclerView list = EventListTest.list(activity);
        BaseAlarmView motion = (BaseAlarmView) list.getChildAt(0);
        assertFalse(motion.favouriteView.cbFavourite.isChecked());

        motion.favouriteView.cbFavourite.performClick();
        assertTrue(AppRun.until(() -> favourite(101)));
        assertTrue(((BaseAlarmView) list.getChildAt(0)).favouriteView.cbFavourite.isChecked());

        ((BaseAlarmView) list.getChildAt(0)).favouriteView.cbFavourite.performClick();
        assertTrue(AppRun.until(() -> !favourite(101)));
        assertFalse(((BaseAlarmView) list.getChildAt(0)).favouriteView.cbFavourite.isChecked());
    }

    @Test
    public void aFavouriteTheBackendRefusesIsTakenBack() throws Exception {
        DeviceActivity activity = EventListTest.openEvents();
        RecyclerView list = EventListTest.list(activity);
        // With event 101 removed from the backend, the favourite request fails, so the app must
        // show its error message and take the check mark back.
        HostedAppController.backend.events.remove(held(101));

        ((BaseAlarmView) list.getChildAt(0)).favouriteView.cbFavourite.performClick();
        String refused = activity.getString(R.string.message_error_event_failed_set_favourites);
        assertTrue(AppRun.until(() -> AppRun.shows(activity, refused)));
        assertFalse(((BaseAlarmView) list.getChildAt(0)).favouriteView.cbFavourite.isChecked());
    }

    @Test
    public void deleteOneEventFromItsMenuAndThenAll() throws Exception {
        DeviceActivity activity = EventListTest.openEvents();
        RecyclerView list = EventListTest.list(activity);
        list.getChildAt(0).performLongClick();
        // The result of until is ignored here, and the call only lets 500 ms pass so the
        // long-press bottom sheet is showing before getLatestDialog reads it.
        AppRun.until(() -> false, 500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.llDeleteEvent).performClick();
        AppRun.until(() -> false, 500);
        // The delete item opens a second confirmation dialog, and its OK button sends the
        // deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // Nine events were listed, so eight remain, and the next row, a NotifyEventView at 07:40,
        // moves to the top.
        assertTrue(AppRun.until(() -> held(101) == null && list.getAdapter().getItemCount() == 8));
        assertEquals("07:40", ((NotifyEventView) list.getChildAt(0)).tvAlarmTime.getText().toString());

        // The delete-all menu item goes through the same OK confirmation and must empty both the
        // backend and the adapter.
        Shadows.shadowOf(activity).clickMenuItem(R.id.miDeleteEvents);
        AppRun.until(() -> false, 500);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(AppRun.until(() -> HostedAppController.backend.events.size() == 0 && list.getAdapter().getItemCount() == 0));
    }

    @Test
    public void downloadTheVideoThroughTheDownloadManagerWithTheToken() throws Exception {
        DeviceActivity activity = EventListTest.openEvents();
        EventListTest.list(activity).getChildAt(0).performLongClick();
        AppRun.until(() -> false, 500);
        ShadowDialog.getLatestDialog().findViewById(R.id.llDownload).performClick();

        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // The video goes to the system DownloadManager, and exactly one request is expected there.
        assertTrue(AppRun.until(() -> downloads.getRequestCount() == 1));
        ShadowDownloadManager.ShadowRequest request = Shadows.shadowOf(downloads.getRequest(0));
        assertEquals(HostedAppController.backend.url() + "media/event/101.mp4", request.getUri().toString());
        // The token comes from the first logged line that contains access_token, by capturing the
        // word characters of its JSON value. The download request must carry it, with the Bearer
        // prefix, as its only header.
        String token = HostedAppController.backend.log.stream().filter(l -> l.contains("access_token")).findFirst().get()
                .replaceAll(".*\"access_token\":\"(\\w+)\".*", "$1");
        assertEquals(Collections.singletonList(Pair.create("Authorization", "Bearer " + token)), request.getRequestHeaders());
        // The app also calls the backend's download endpoint for the same event.
        assertTrue(HostedAppController.backend.log.contains("GET /api/v1/event/101/download"));
    }
}
