/*
 * Exercises the Realm-backed device storage for a signed-in user. A device that is saved and then
 * edited must show its new stream URL both when read directly and when read through a stored event
 * that embeds it. A second addDevices call must drop the devices its list leaves out.
 */
package info.zalvirex.ss.domain.repositories.device.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import info.zalvirex.ss.common.Utils;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.repositories.event.local.EventLocalStorageRealm;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceLocalStorageRealmTest {

    private final DeviceLocalStorageRealm devices = new DeviceLocalStorageRealm();

    /**
     * Events are found through device.userId, so a current user is set before each test.
     */
    @Before
    public void signIn() {
        User user = new User();
        user.setId(7);
        Utils.setCurrentUser(user);
    }

    @Test
    public void savesFindsByLinkPathAndKeepsTheLiveUrlEdit() {
        devices.addDevices(Collections.singletonList(device(3)));
        Event event = new Event();
        event.setId(5);
        // The event is given a separate Device object with id 3, not the saved one. The later
        // assertion on the event's device shows that the stored event resolves to the stored
        // device 3 and its edited URL.
        event.setDevice(device(3));
        EventLocalStorageRealm events = new EventLocalStorageRealm();
        events.addEvent(event);

        devices.updateDeviceLiveUrl(3, "rtsp://127.0.0.1/live");

        assertEquals("rtsp://127.0.0.1/live", devices.getDevice(3).getStreamUrl());
        List<Event> found = events.getAllEvents(); // by the link path "device.userId"
        assertEquals(5, found.get(0).getId());
        assertEquals("rtsp://127.0.0.1/live", found.get(0).getDevice().getStreamUrl());
    }

    @Test
    public void addDevicesUnbindsTheDevicesLeftOutOfTheNewList() {
        devices.addDevices(Arrays.asList(device(1), device(2)));
        // The second list omits device 1, so getDevice(1) must give null and only device 2 must
        // remain.
        devices.addDevices(Collections.singletonList(device(2)));

        assertNull(devices.getDevice(1));
        assertEquals(1, devices.getUserDevices().size());
    }

    private static Device device(int id) {
        Device device = new Device();
        device.setId(id);
        return device;
    }
}
