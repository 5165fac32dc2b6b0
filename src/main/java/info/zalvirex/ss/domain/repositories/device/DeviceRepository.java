/*
 * Turns device operations into calls on IDeviceRestApi, wraps each resulting Observable with
 * RxExtensionsKt.defaultObservable, and keeps a local device cache in step. Fetching the device
 * list writes it to IDeviceLocalStorage and records two app-wide flags, multiple cameras and admin
 * mode. Switching a device writes the device the server returns back into the cache. Synchronous
 * getters read local state only. User-scoped calls take the user id from IUserLocalStorage when
 * the method is called, not when the Observable is subscribed.
 */
package info.zalvirex.ss.domain.repositories.device;

import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.common.Utils;
import info.zalvirex.ss.domain.common.RxExtensionsKt;
import info.zalvirex.ss.domain.model.data.CameraInfo;
import info.zalvirex.ss.domain.model.data.CameraPasswordResponse;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.DeviceStatusResponse;
import info.zalvirex.ss.domain.model.data.PaymentOtt;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.rest.CheckDeviceLiveRequest;
import info.zalvirex.ss.domain.model.rest.DeviceAddRequestRest;
import info.zalvirex.ss.domain.model.rest.DeviceEnabledRequest;
import info.zalvirex.ss.domain.model.rest.DeviceTolledRequest;
import info.zalvirex.ss.domain.model.rest.LiveStreamStatusResponse;
import info.zalvirex.ss.domain.model.rest.SetDeviceNameRest;
import info.zalvirex.ss.domain.model.rest.UserSettingsRequest;
import info.zalvirex.ss.domain.model.rest.camera_api.SettingsCameraResponse;
import info.zalvirex.ss.domain.repositories.common.BaseRepository;
import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.LiveStreamUrlResponse;
import info.zalvirex.ss.domain.repositories.device.local.IDeviceLocalStorage;
import info.zalvirex.ss.domain.repositories.device.rest.IDeviceRestApi;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;

import java.util.List;

import javax.annotation.Nullable;

import rx.Observable;

public class DeviceRepository extends BaseRepository implements IDeviceRepository {

    IDeviceLocalStorage localStorage;
    IUserLocalStorage userlocalStorage;
    IDeviceRestApi restApi;

    public DeviceRepository(final IDeviceLocalStorage localStorage, final IUserLocalStorage userlocalStorage, final IDeviceRestApi restApi) {
        this.localStorage = localStorage;
        this.userlocalStorage = userlocalStorage;
        this.restApi = restApi;
    }

    @Override
    public Observable<Void> updateDetectionSettings(final Device device) {
        // Requires a stored current user, since its id is read directly to address the request.
        User currentUser = userlocalStorage.getCurrentUser();

        // The body carries the device's detection flag, type id, and start and end values as the
        // Device currently holds them.
        UserSettingsRequest request = new UserSettingsRequest(
                device.isEnableDetection(),
                device.getDetectionTypeId(),
                device.getDetectionStart(),
                device.getDetectionEnd());

        return RxExtensionsKt.defaultObservable(restApi.updateDetectionSettings(currentUser.getId(), device.getId(), request));
    }

    @Override
    public Observable<CameraPasswordResponse> getEncryptedPassword(final int deviceId) {
        return RxExtensionsKt.defaultObservable(restApi.getEncryptedPassword(deviceId));
    }

    @Override
    public Observable<List<Device>> getUserDevices() {
        // The side effects run inside map, so they happen once per emitted list and only after the
        // caller subscribes.
        return RxExtensionsKt.defaultObservable(restApi.getUserDevices()
                .map((devices) -> {
                    localStorage.addDevices(devices);
                    // True only for more than one device: a list of 0 or 1 devices stores false,
                    // and a list of 2 stores true.
                    AppController.getStorage().putBoolean("ENABLE_MULTIPLE_CAMERAS", devices.size() > 1).apply();
                    // Admin mode starts true for an empty list and otherwise becomes true if any
                    // device is an admin. For example, [] gives true, [non-admin] gives false, and
                    // [non-admin, admin] gives true.
                    boolean isAdmin = devices.isEmpty();
                    for (Device device : devices) {
                        if (device.isAdmin()) {
                            isAdmin = true;
                        }
                    }
                    AppController.getStorage().putBoolean("ENABLE_ADMIN_MODE", isAdmin).apply();
                    return devices;
                }));
    }

    @Override
    public Observable<List<Device>> getDevicesFromCache() {
        // Reads the cache at subscription time. When the cache returns a list, it refreshes the
        // multiple-cameras flag from that list's size, emits the list once and completes.
        return RxExtensionsKt.defaultObservable(Observable.create(subscriber -> {
            List<Device> devices = localStorage.getUserDevices();
            if (devices != null) {
                AppController.getStorage().putBoolean("ENABLE_MULTIPLE_CAMERAS", devices.size() > 1).apply();
                subscriber.onNext(devices);
                subscriber.onCompleted();
            }
        }));
    }

    @Override
    public Observable<Void> setCameraName(int cameraId, final String newName) {
        SetDeviceNameRest nameRest = new SetDeviceNameRest(newName);
        return RxExtensionsKt.defaultObservable(restApi.setCameraName(cameraId, nameRest));
    }

    @Override
    public Observable<Void> deleteCamera(final int cameraId) {
        return RxExtensionsKt.defaultObservable(restApi.deleteCamera(cameraId));
    }

    @Nullable
    @Override
    public Device getDevice(final int deviceId) {
        // Synchronous cache lookup with no network call. It may return null, as the annotation
        // declares.
        return localStorage.getDevice(deviceId);
    }

    @Override
    public Observable<String> getLiveStreamUrl(final int id) {
        // Only the url field of the playlist response reaches subscribers.
        return RxExtensionsKt.defaultObservable(restApi.getStreamPlaylist(id).map(LiveStreamUrlResponse::getUrl));
    }

    @Override
    public Observable<Void> activateSecurity(final Device device) {
        return RxExtensionsKt.defaultObservable(restApi.activateSecurity(device.getId()));
    }

    @Override
    public Observable<Void> deactivateSecurity(final Device device) {
        return RxExtensionsKt.defaultObservable(restApi.deactivateSecurity(device.getId()));
    }

    @Override
    public Observable<Device> switchDevice(final Device device) {
        // Sends the device's current enabled flag as it is, so callers set the desired state on
        // the Device before calling.
        DeviceEnabledRequest model = new DeviceEnabledRequest();
        model.setEnabled(device.isEnabled());

        return RxExtensionsKt.defaultObservable(restApi.switchDevice(device.getId(), model).map(switchDeviceResponse -> {
            // The device returned by the server is written to the cache before it is emitted, so
            // later cache reads see the new state.
            localStorage.addDevice(switchDeviceResponse);
            return switchDeviceResponse;
        }));
    }

    @Override
    public Observable<SettingsCameraResponse> addDevice(final String deviceSN, final int userId) {
        DeviceAddRequestRest deviceAddRequest = new DeviceAddRequestRest();
        // The request is the serial number plus the given user id. The user id is passed in here
        // rather than read from storage.
        deviceAddRequest.serial = deviceSN;
        deviceAddRequest.userId = userId;
        return RxExtensionsKt.defaultObservable(restApi.addDevice(deviceAddRequest));
    }

    @Override
    public Observable<SettingsCameraResponse> getDeviceSettings(final int cameraId) {
        return RxExtensionsKt.defaultObservable(restApi.getDeviceSettings(cameraId));
    }

    @Override
    public Observable<LiveStreamStatusResponse> checkLiveStream(final CameraInfo cameraInfo) {
        CheckDeviceLiveRequest liveRequest = new CheckDeviceLiveRequest();
        // A stream is checked by the camera's device id together with its stream URL.
        liveRequest.setId(cameraInfo.getIdDevice());
        liveRequest.setStreamUrl(cameraInfo.getStreamUrl());

        return RxExtensionsKt.defaultObservable(restApi.checkLiveStream(liveRequest));
    }

    @Override
    public Observable<Void> setStatusTooled(String serial, boolean status) {
        DeviceTolledRequest rest = new DeviceTolledRequest();
        // The request's id field carries the serial string, not a numeric id.
        rest.id = serial;
        rest.isTooled = status;
        return RxExtensionsKt.defaultObservable(restApi.setStatusTooled(rest));
    }

    @Override
    public Observable<List<DeviceStatusResponse>> getDevicesStatus(double latitude, double longitude) {
        // Coordinates are passed to the server unchanged.
        return RxExtensionsKt.defaultObservable(restApi.getDevicesStatus(latitude, longitude));
    }

    @Override
    public Observable<PaymentOtt> getOttPaymentInfo() {
        User currentUser = userlocalStorage.getCurrentUser();
        // A missing user is reported through onError of the returned Observable rather than thrown
        // at call time.
        if (currentUser == null) {
            return RxExtensionsKt.defaultObservable(Observable.error(new NullPointerException("Current user not exist")));
        }
        return RxExtensionsKt.defaultObservable(restApi.getOttPaymentInfo(currentUser.getId()));
    }

    @Override
    public Observable<PaymentOtt> setOttPaymentInfo(final PaymentOtt ott) {
        User currentUser = userlocalStorage.getCurrentUser();
        if (currentUser == null) {
            return RxExtensionsKt.defaultObservable(Observable.error(new NullPointerException("Current user not exist")));
        }
        return RxExtensionsKt.defaultObservable(restApi.setOttPaymentInfo(currentUser.getId(), ott));
    }

    @Nullable
    @Override
    public Device getCurrentDevice() {
        // Prefers the device held by Utils, then falls back to the first cached device. It returns
        // null when neither exists or the cache list is empty.
        final Device currentDevice = Utils.getCurrentDevice();

        if (currentDevice != null) return currentDevice;

        List<Device> devices = localStorage.getUserDevices();
        if (devices != null && devices.size() > 0) {
            return devices.get(0);
        } else {
            return null;
        }
    }
}
