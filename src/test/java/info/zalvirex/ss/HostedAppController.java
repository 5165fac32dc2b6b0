package info.zalvirex.ss;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.work.impl.WorkManagerImpl;

import backend.BackendStandIn;
import camera.CameraServer;

import info.zalvirex.ss.app.AppController;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSensor;

/**
 * The app's AppController as a phone starts it. Robolectric creates no content provider of the
 * manifest before the application, as Android does (WorkManager's initializer among them), and its
 * device has no accelerometer, which shake-to-report needs: both are done here, then AppController
 * starts as it is. Each test is a new process to the app: WorkManager's singleton of the last one
 * is let go first. Each also gets a fresh backend stand-in (stubs/backend) and camera stand-in
 * (stubs/camera), started before the app builds its HTTP clients, which the settings
 * zalvirex.backend.url and zalvirex.camera.port point at.
 */
public class HostedAppController extends AppController {

    public static BackendStandIn backend;
    public static CameraServer camera;

    @Override
    public void onCreate() {
        SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
        Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        WorkManagerImpl.setDelegate(null);
        try {
            if (backend != null) backend.stop();
            backend = BackendStandIn.start(0);
            System.setProperty("zalvirex.backend.url", backend.url());
            if (camera != null) camera.stop();
            camera = CameraServer.start(0);
            System.setProperty("zalvirex.camera.port", String.valueOf(camera.port()));
            // Each test has folders of its own; FileProvider would keep the roots of the first one.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            for (ProviderInfo info : getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).newInstance();
                provider.attachInfo(this, info);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
