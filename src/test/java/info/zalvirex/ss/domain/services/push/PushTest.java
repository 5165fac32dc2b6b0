package info.zalvirex.ss.domain.services.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.domain.services.location.geofencing.TrackLocationWorker;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.DeviceActivity;
import info.zalvirex.ss.presentation.device.events.DeviceEventListFragment;
import info.zalvirex.ss.presentation.device.events.EventPlayActivity;
import info.zalvirex.ss.presentation.launch.LaunchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

/** Push messages as Firebase hands them to the app, for the signed-in seed user. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private Activity main;

    @Before
    public void signIn() throws Exception {
        main = AppRun.signIn();
    }

    @Test
    public void anEventPushShowsTheNotificationThatOpensTheCamerasEvents() throws Exception {
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        // Data values are strings, so the device arrives as JSON text; its id 11 must come back in
        // the tap intent.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("pushType", "event")
                .addData("device", "{\"id\":11,\"name\":\"Hall\"}").build());

        // The notification is looked up by id 15, the id under which the event push is expected to
        // post.
        Notification shown = Shadows.shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(15);
        // getSavedIntent returns the intent wrapped in the PendingIntent, so it can be checked and
        // started without a real tap.
        Intent tap = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(DeviceActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(11, tap.getIntExtra(DeviceActivity.DEVICE_ID_KEY, 0));
        assertTrue(tap.getBooleanExtra(DeviceActivity.NEED_OPEN_EVENTS_KEY, false));
        DeviceActivity opened = (DeviceActivity) AppRun.start(tap);
        // The events fragment may be placed after start, so the container is polled rather than
        // checked once.
        assertTrue(AppRun.until(() -> opened.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DeviceEventListFragment));
    }

    @Test
    public void aDataPushWithoutATypeIsLeftToFirebaseWithoutANotification() throws Exception {
        // The count is taken first, so the check does not depend on notifications posted during
        // sign-in.
        int shown = Shadows.shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size();
        Robolectric.buildService(FCMService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app").addData("device", "{\"id\":11}").build());

        assertEquals(shown, Shadows.shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void aWakeupPushRestartsLocationTracking() throws Exception {
        // Cancels the tracking work and waits for the cancel to finish, so a later ENQUEUED entry
        // has to come from the wakeup push.
        WorkManager.getInstance(context).cancelAllWorkByTag(TrackLocationWorker.LOCATION_WORK_TAG).getResult().get();

        Robolectric.buildService(FCMService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app").addData("pushType", "wakeup").build());

        // Cancelled entries stay in the list, so the test looks for any ENQUEUED entry rather than
        // the first one.
        assertTrue(AppRun.until(() -> tracking().stream().anyMatch(w -> w.getState() == WorkInfo.State.ENQUEUED)));
    }

    @Test
    public void theLaunchScreenStartedFromAnEventPushOpensThatEvent() throws Exception {
        Intent push = new Intent(context, LaunchActivity.class).putExtra("pushType", "event")
                .putExtra("event", "{\"id\":101,\"device\":{\"id\":11},\"record\":\"media/record/101.mp4\"}");
        Activity launch = AppRun.start(push);

        // Two started activities are expected. The one nextActivity gives is EventPlayActivity for
        // event 101, and the next one queued on the launch screen is DeviceActivity with its
        // events list open.
        Intent top = AppRun.nextActivity(launch, 20_000);
        Intent below = Shadows.shadowOf(launch).getNextStartedActivity();
        assertEquals(EventPlayActivity.class.getName(), top.getComponent().getClassName());
        assertEquals(101, top.getIntExtra("event_id", 0));
        assertEquals(DeviceActivity.class.getName(), below.getComponent().getClassName());
        assertTrue(below.getBooleanExtra(DeviceActivity.NEED_OPEN_EVENTS_KEY, false));
    }

    @Test
    public void aNewPushTokenIsSentToTheBackend() throws Exception {
        long sent = tokensSent();
        // startCommand delivers the INSTANCE_ID_EVENT intent as a start request with flags 0 and
        // start id 1.
        Robolectric.buildService(FCMIdWatcher.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);

        // Compared with the earlier count, because sign-in may already have sent a token.
        assertTrue(AppRun.until(() -> tokensSent() > sent));
    }

    private static long tokensSent() {
        return HostedAppController.backend.log.stream().filter(l -> l.startsWith("POST /api/v3/users/1/mobile")).count();
    }

    /**
     * Wraps the checked exceptions of the future's get so the list can be read inside the lambda
     * given to until.
     */
    private List<WorkInfo> tracking() {
        try {
            return WorkManager.getInstance(context).getWorkInfosByTag(TrackLocationWorker.LOCATION_WORK_TAG).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
