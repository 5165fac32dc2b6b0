package info.zalvirex.ss.presentation.device.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.presentation.device.DeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the Events tab does with an event: favourite, delete, download. */
@RunWith(RobolectricTestRunner.class)
public class EventActionsTest {

    /** The backend stand-in's event of the id. */
    static JsonObject held(int id) {
        for (JsonElement e : HostedAppController.backend.events)
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    static boolean favourite(int id) {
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
}
