package info.zalvirex.ss.domain.repositories.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import camera.CameraServer;
import info.zalvirex.ss.app.injections.global.NetModule;
import info.zalvirex.ss.domain.model.data.CameraInfo;
import info.zalvirex.ss.domain.repositories.camera.rest.CameraRestApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.observers.TestSubscriber;

/**
 * The app's camera client, pointed by zalvirex.camera.port at the camera stand-in, as the setup
 * wizard calls it (password first, then the address the subnet scan found).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraRepositoryTest {

    private CameraServer camera;
    private CameraRepository repository;

    @Before
    public void setUp() throws Exception {
        camera = CameraServer.start(0);
        System.setProperty("zalvirex.camera.port", String.valueOf(camera.port()));
        repository = new CameraRepository(new CameraRestApi(new NetModule().provideCameraRestClient(new Gson())), null);
    }

    @After
    public void tearDown() {
        System.clearProperty("zalvirex.camera.port");
        camera.stop();
    }

    @Test
    public void newPasswordIsKeptAndTheOldOneRefused() {
        assertEquals("LN00000013", repository.getCameraInfo("admin", "127.0.0.1").toBlocking().single().devinfo.seqno);

        repository.setPasswordForCamera("127.0.0.1", "admin", "hall-4821").toBlocking().subscribe();

        assertEquals("hall-4821", camera.password());
        TestSubscriber<Object> old = new TestSubscriber<>();
        repository.getCameraInfo("admin", "127.0.0.1").subscribe(old);
        old.awaitTerminalEvent();
        assertTrue(old.getOnErrorEvents().get(0).getCause().getMessage().contains("401 Unauthorized"));
        assertEquals("LN00000013", repository.getCameraInfo("hall-4821", "127.0.0.1").toBlocking().single().devinfo.seqno);
    }

    @Test
    public void cameraJoinsTheWifiItIsSent() {
        CameraInfo info = new CameraInfo();
        info.setIpAddress("127.0.0.1");
        info.setPassword("admin");
        info.setSsid("Home");
        info.setWifiPassword("home-pass");

        repository.setWiFiParams(info).toBlocking().subscribe();

        assertEquals("home-pass", camera.text("wifi", "password"));
        assertEquals("1", repository.getWiFiConnection("admin", "127.0.0.1").toBlocking().single().netstat.link);
        assertEquals("Home", repository.getWiFiConnection("admin", "127.0.0.1").toBlocking().single().netstat.wifiap.essid);
    }
}
