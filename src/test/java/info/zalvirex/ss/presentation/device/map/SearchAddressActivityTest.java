/*
 * Opens the address map from the user settings and checks three ways of choosing a home location:
 * a suggested address, a point dragged on the map, and an address with no house part, which is
 * refused. openFromTheSettings stores the settings activity and the for-result request in fields,
 * and confirm needs both, so it has to run after openFromTheSettings in the same test. A confirmed
 * point leaves the map in its result, is posted to the backend for user 3, and appears in the
 * settings once that result is delivered back.
 */
package info.zalvirex.ss.presentation.device.map;

import static info.zalvirex.ss.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.camera.settings.UserSettingActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import backend.BackendStandIn;

/** The home address on the map, from the user settings, against the backend and map stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SearchAddressActivityTest {

    BackendStandIn backend = HostedAppController.backend;

    /**
     * Set by openFromTheSettings and read by confirm, which delivers the map's result to this
     * activity for the request kept in opened.
     */
    Activity settings;
    ShadowActivity.IntentForResult opened;

    @Test
    public void aSuggestedAddressIsConfirmedSavedAsTheHomeLocationAndShownInTheSettings() throws Exception {
        Activity map = openFromTheSettings();
        EditText query = find(map.findViewById(R.id.searchView), EditText.class, null);
        // Typing fills the search view with suggestions. The one whose text matches exactly is
        // clicked, and the field then keeps only the part after the first comma.
        query.setText("Kemerovo, Lenina, 5");
        assertTrue(until(() -> find(map.findViewById(R.id.searchView), TextView.class, "Kemerovo, Lenina, 5") != null));
        find(map.findViewById(R.id.searchView), TextView.class, "Kemerovo, Lenina, 5").performClick();
        assertTrue(until(() -> query.getText().toString().equals("Lenina, 5")));
        confirm(map);
    }

    @Test
    public void aPointPickedByDraggingTheMapIsConfirmedAndSaved() throws Exception {
        Activity map = openFromTheSettings();
        EditText query = find(map.findViewById(R.id.searchView), EditText.class, null);
        // The map's first address must end in ', 18' before the drag, and it is read into before.
        assertTrue(until(() -> query.getText().toString().endsWith(", 18")));
        String before = query.getText().toString();
        View view = map.findViewById(R.id.mapView);
        // A down, move and up sequence within 20 ms drags across the map from (100, 100) to (20,
        // 60). The address looked up afterwards must differ from before and still end in ', 18'.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 80, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 20, 60, 0));
        assertTrue(until(() -> query.getText().toString().endsWith(", 18") && !query.getText().toString().equals(before)));
        confirm(map);
    }

    @Test
    public void anAddressWithoutAHouseIsNotConfirmed() throws Exception {
        Activity map = openFromTheSettings();
        EditText query = find(map.findViewById(R.id.searchView), EditText.class, null);
        query.setText("Lenina");
        assertTrue(until(() -> find(map.findViewById(R.id.searchView), TextView.class, "Lenina") != null));
        find(map.findViewById(R.id.searchView), TextView.class, "Lenina").performClick();
        // A suggestion without a house part leaves the field ending in a comma and a space.
        // Confirming it shows a toast, keeps the map open and posts no location.
        assertTrue(until(() -> query.getText().toString().equals("Lenina, ")));
        map.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Выберите адрес", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());
        assertTrue(backend.log.stream().noneMatch(l -> l.startsWith("POST /api/v3/users/3/devices/location")));
    }

    /** Opens the map from the settings' home location (shown in the automatic location mode), with the location permissions granted. */
    private Activity openFromTheSettings() throws Exception {
        Activity main = UserSettingActivityTest.signInWithContract();
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Along with the granted location permissions, the app is marked as exempt from battery
        // optimisation before the automatic mode is chosen.
        Shadows.shadowOf(main.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(main.getPackageName(), true);
        settings = UserSettingActivityTest.open(main);
        settings.findViewById(R.id.rbAutomaticMode).performClick();
        settings.findViewById(R.id.mapView).performClick();
        opened = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        // The settings open the map for a result with request code 777, and the test starts that
        // intent itself.
        assertEquals(777, opened.requestCode);
        Activity map = AppRun.start(opened.intent);
        // Only a wait of 500 ms before the map is handed back.
        until(() -> false, 500);
        return map;
    }

    /** Confirms the address; the map closes with the point saved to the backend, which the settings show. */
    private void confirm(Activity map) throws Exception {
        map.findViewById(R.id.btnConfirm).performClick();
        assertTrue(until(map::isFinishing));
        Intent result = Shadows.shadowOf(map).getResultIntent();
        // The doubles are narrowed to float, and their Float.toString form must match the start of
        // the logged POST body.
        float lat = (float) result.getDoubleExtra("KEY_LAT", 0), lng = (float) result.getDoubleExtra("KEY_LNG", 0);
        assertTrue(backend.log.stream().anyMatch(l -> l.startsWith("POST /api/v3/users/3/devices/location {\"lat\":" + lat + ",\"lng\":" + lng)));
        // Delivering the map's result to the settings makes them show the longitude with five
        // decimals, followed by ', 18'. Locale.US keeps the decimal separator a dot.
        Shadows.shadowOf(settings).receiveResult(opened.intent, Shadows.shadowOf(map).getResultCode(), result);
        assertTrue(until(() -> AppRun.shows(settings, String.format(Locale.US, "%.5f, 18", lng))));
    }

    /** The first view of just the type (with the text, if one is given) under the view. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // Only an exact class match counts, not a subclass. When text is given, the view is read
        // as a TextView and compared with contentEquals.
        if (view.getClass() == type && (text == null || text.contentEquals(((TextView) view).getText()))) return type.cast(view);
        // The search goes depth-first in child order and returns the first match, or null when
        // none is found.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        return null;
    }
}
