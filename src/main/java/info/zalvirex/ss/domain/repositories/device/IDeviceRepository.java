/*
 * Contract for device operations. The asynchronous ones return Observables, while getDevice and
 * getCurrentDevice answer synchronously and may return null. DeviceRepository implements it over a
 * REST API plus local caches, and several calls also update cached devices or app-wide flags as a
 * side effect.
 */
package info.zalvirex.ss.domain.repositories.device;

import info.zalvirex.ss.domain.model.data.CameraInfo;
import info.zalvirex.ss.domain.model.data.CameraPasswordResponse;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.DeviceStatusResponse;
import info.zalvirex.ss.domain.model.data.PaymentOtt;
import info.zalvirex.ss.domain.model.rest.LiveStreamStatusResponse;
import info.zalvirex.ss.domain.model.rest.camera_api.SettingsCameraResponse;

import java.util.List;

import javax.annotation.Nullable;

import rx.Observable;

public interface IDeviceRepository {
    /**
     * DeviceRepository also caches the fetched list and updates the multiple-camera and admin-mode
     * flags.
     */
    Observable<List<Device>> getUserDevices();

    /**
     * DeviceRepository serves this from the local cache with no network call.
     */
    Observable<List<Device>> getDevicesFromCache();

    Observable<Void> setCameraName(int id, String name);

    Observable<Void> deleteCamera(int id);

    Observable<Void> updateDetectionSettings(Device device);

    Observable<CameraPasswordResponse> getEncryptedPassword(int deviceId);

    @Nullable
    Device getDevice(int deviceId);

    Observable<String> getLiveStreamUrl(int id);

    Observable<Void> activateSecurity(Device device);

    Observable<Void> deactivateSecurity(Device device);

    Observable<Device> switchDevice(Device Device);

    /**
     * In DeviceRepository, id is the device serial number sent to the server.
     */
    Observable<SettingsCameraResponse> addDevice(String id, int userId);

    Observable<SettingsCameraResponse> getDeviceSettings(int cameraId);

    Observable<LiveStreamStatusResponse> checkLiveStream(CameraInfo cameraInfo);

    Observable<Void> setStatusTooled(String serial, boolean status);

    Observable<List<DeviceStatusResponse>> getDevicesStatus(final double latitude, final double longitude);

    Observable<PaymentOtt> getOttPaymentInfo();

    Observable<PaymentOtt> setOttPaymentInfo(PaymentOtt ott);

    /**
     * DeviceRepository tries the device held by Utils first, then the first cached device.
     */
    @Nullable
    Device getCurrentDevice();
}
