package info.zalvirex.ss.domain.services.location.geofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.android.gms.location.Geofence;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.app.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executors;

/**
 * Home tracking for the signed-in seed user: the periodic worker and the geofence receiver and
 * job services run their own code; Google Play services, which they then call, has no host here.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTrackingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theWorkerAndTheGeofenceServicesRunAndATransitionChangesTheStatusOnlyInAutomaticMode() throws Exception {
        AppRun.signIn();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Takes the first WorkInfo under the tag; the state assertion shows that sign-in already
        // enqueued it.
        WorkInfo work = WorkManager.getInstance(app).getWorkInfosByTag(TrackLocationWorker.LOCATION_WORK_TAG).get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());
        // Parameters are built by hand, with run attempt 0 and a single-thread executor, so the
        // worker can be constructed and run outside WorkManager.
        WorkerParameters params = new WorkerParameters(work.getId(), Data.EMPTY, Collections.singleton(TrackLocationWorker.LOCATION_WORK_TAG),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new TrackLocationWorker(app, params).doWork());
        // doWork returns success before the geofence failure is logged, so the log is polled.
        assertTrue(AppRun.until(() -> failedGeofencing("TrackLocationWorker")));

        GeofenceRegisterJobIntentService register = Robolectric.buildService(GeofenceRegisterJobIntentService.class).create().get();
        register.onHandleWork(new Intent(GeofenceRegisterJobIntentService.REGISTER_GEOFENCES_ACTION));
        assertTrue(AppRun.until(() -> failedGeofencing("GeofenceRegisterJobIntentService")));

        Intent enter = transition(Geofence.GEOFENCE_TRANSITION_ENTER);
        app.sendBroadcast(enter);
        // Runs the looper for half a second so the receiver can schedule its job; the predicate is
        // always false, so this call only waits.
        AppRun.until(() -> false, 500);
        // The receiver's result is a pending job that nothing runs here, so the service is created
        // and handed the same intent directly.
        assertNotNull(((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(GeofenceTransitionsJobIntentService.JOB_ID));
        GeofenceTransitionsJobIntentService transitions = Robolectric.buildService(GeofenceTransitionsJobIntentService.class).create().get();
        transitions.onHandleWork(enter);
        // Before the mode changes, an ENTER must produce exactly one home-status POST.
        assertTrue(AppRun.until(() -> homeSent() == 1));

        // With the mode set to MANUAL, the EXIT must send nothing, so until is expected to time
        // out after three seconds and return false.
        AppController.getStorage().putString("CURRENT_MODE", "MANUAL").apply();
        transitions.onHandleWork(transition(Geofence.GEOFENCE_TRANSITION_EXIT));
        assertFalse(AppRun.until(() -> homeSent() > 1, 3_000));
    }

    /** The intent Play services sends the geofence receiver for a transition of the camera's home area. */
    private Intent transition(int type) {
        // The geofence travels in its Parcelable form, as one marshalled byte array in the
        // geofence_list extra.
        Geofence home = new Geofence.Builder().setRequestId("11").setCircularRegion(55.75, 37.61, 200f)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(type).build();
        Parcel parcel = Parcel.obtain();
        ((Parcelable) home).writeToParcel(parcel, 0);
        ArrayList<byte[]> geofences = new ArrayList<>(Collections.singletonList(parcel.marshall()));
        parcel.recycle();
        return new Intent(app, GeofenceBroadcastReceiver.class)
                .putExtra("com.google.android.location.intent.extra.transition", type)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences);
    }

    /** Whether the part was told that Play services refused the geofence. */
    private static boolean failedGeofencing(String tag) {
        // The whole log message must match exactly.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals("onFailedGeofencing"));
    }

    private static long homeSent() {
        // Counts every logged request to user 1's home-location endpoint, whatever its body.
        return HostedAppController.backend.log.stream().filter(l -> l.startsWith("POST /api/v3/users/1/location/home")).count();
    }
}
