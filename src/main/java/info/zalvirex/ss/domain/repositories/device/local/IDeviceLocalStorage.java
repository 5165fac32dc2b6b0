/*
 * Contract for the per-user device cache: bulk and single writes, lookup by id, stream URL updates
 * and listing the current user's devices.
 */
package info.zalvirex.ss.domain.repositories.device.local;

import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.repositories.common.local.ILocalStorage;

import java.util.List;

public interface IDeviceLocalStorage extends ILocalStorage {

    void addDevices(List<Device> devices);
    Device getDevice(int deviceId);
    void addDevice(Device device);
    void updateDeviceLiveUrl(int deviceId ,String url);
    List<Device> getUserDevices();
}
