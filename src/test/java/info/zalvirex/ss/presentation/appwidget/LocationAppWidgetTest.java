package info.zalvirex.ss.presentation.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicBoolean;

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
        // Both widgets start at "Не дома", so the first click must send home true.
        assertEquals("Не дома", status(widgets, white));
        assertEquals("Не дома", status(widgets, dark));

        widgets.getViewFor(white).findViewById(R.id.flAppWidgetContainer).performClick();
        assertTrue(AppRun.until(() -> homeSent("true")));
        assertEquals("Дома", status(widgets, white));

        widgets.getViewFor(dark).findViewById(R.id.flAppWidgetContainer).performClick();
        assertTrue(AppRun.until(() -> homeSent("false")));
        assertEquals("Не дома", status(widgets, dark));
    }

    @Test
    public void aStatusTheBackendRefusesIsTakenBackOnTheWidget() throws Exception {
        AppRun.signIn();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int white = widgets.createWidget(LocationWhiteAppWidget.class, R.layout.location_app_widget_white);
        int port = Integer.parseInt(HostedAppController.backend.url().replaceAll(".*:(\\d+)/", "$1"));
        HostedAppController.backend.stop();
        AtomicBoolean refused = new AtomicBoolean();
        HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        down.createContext("/", x -> {
            if (x.getRequestURI().getPath().endsWith("/location/home")) refused.set(true);
            // Every path gets 503 with no body (length -1); only the home-status call sets the
            // flag.
            x.sendResponseHeaders(503, -1);
            x.close();
        });
        down.start();
        try {
            widgets.getViewFor(white).findViewById(R.id.flAppWidgetContainer).performClick();
            // Both conditions are required: the request reached the server, and the widget shows
            // the previous status again.
            assertTrue(AppRun.until(() -> refused.get() && status(widgets, white).equals("Не дома")));
        } finally {
            down.stop(0);
        }
    }

    private static String status(ShadowAppWidgetManager widgets, int id) {
        return ((TextView) widgets.getViewFor(id).findViewById(R.id.tvStatus)).getText().toString();
    }

    private static boolean homeSent(String home) {
        return HostedAppController.backend.log.stream().anyMatch(l -> l.startsWith("POST /api/v3/users/1/location/home") && l.contains("\"home\":" + home));
    }
}
