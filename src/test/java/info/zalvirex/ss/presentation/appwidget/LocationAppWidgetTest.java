package info.zalvirex.ss.presentation.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.widget.TextView;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-status widgets on the home screen, for the signed-in seed user. */
@RunWith(RobolectricTestRunner.class)
public class LocationAppWidgetTest {

    @Test
    public void theWhiteAndTheDarkWidgetShowTheStatusAndToggleItThroughTheBackend() throws Exception {
        AppRun.signIn();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int white = widgets.createWidget(LocationWhiteAppWidget.class, R.layout.location_app_widget_white);
        int dark = widgets.createWidget(LocationDarkAppWidget.class, R.layout.location_app_widget_dark);
        assertEquals("Не дома", status(widgets, white));
        assertEquals("Не дома", status(widgets, dark));

        widgets.getViewFor(white).findViewById(R.id.flAppWidgetContainer).performClick();
        assertTrue(AppRun.until(() -> homeSent("true")));
        assertEquals("Дома", status(widgets, white));

        widgets.getViewFor(dark).findViewById(R.id.flAppWidgetContainer).performClick();
        assertTrue(AppRun.until(() -> homeSent("false")));
        assertEquals("Не дома", status(widgets, dark));
    }

    private static String status(ShadowAppWidgetManager widgets, int id) {
        return ((TextView) widgets.getViewFor(id).findViewById(R.id.tvStatus)).getText().toString();
    }

    private static boolean homeSent(String home) {
        return HostedAppController.backend.log.stream().anyMatch(l -> l.startsWith("POST /api/v3/users/1/location/home") && l.contains("\"home\":" + home));
    }
}
