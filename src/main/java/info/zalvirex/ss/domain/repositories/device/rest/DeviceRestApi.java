/*
 * Exposes the device endpoints as RxJava Observables by forwarding each IDeviceRestApi call to a
 * Retrofit service built from the injected IRestClient. The constructor passes the client to
 * ABaseRestApi, then asks it for an IDeviceRestApiService implementation that every method uses as
 * is, with no mapping, caching or error handling added here. Paths, HTTP verbs and bodies are
 * defined by the service interface's annotations.
 */
package info.zalvirex.ss.domain.repositories.device.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import info.zalvirex.ss.domain.model.data.CameraPasswordResponse;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.DeviceStatusResponse;
import info.zalvirex.ss.domain.model.data.PaymentOtt;
import info.zalvirex.ss.domain.model.rest.CheckDeviceLiveRequest;
import info.zalvirex.ss.domain.model.rest.DeviceAddRequestRest;
import info.zalvirex.ss.domain.model.rest.DeviceEnabledRequest;
import info.zalvirex.ss.domain.model.rest.DeviceTolledRequest;
import info.zalvirex.ss.domain.model.rest.DeviceUpdateRequestRest;
import info.zalvirex.ss.domain.model.rest.LiveStreamStatusResponse;
import info.zalvirex.ss.domain.model.rest.PingResponseRest;
import info.zalvirex.ss.domain.model.rest.SetDeviceNameRest;
import info.zalvirex.ss.domain.model.rest.UserSettingsRequest;
import info.zalvirex.ss.domain.model.rest.camera_api.SettingsCameraResponse;
import info.zalvirex.ss.domain.repositories.common.rest.ABaseRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.BaseResponse;
import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.LiveStreamUrlResponse;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import java.util.List;

import rx.Observable;

public class DeviceRestApi extends ABaseRestApi implements IDeviceRestApi {

    /**
     * Created once in the constructor and shared by every call.
     */
    private IDeviceRestApiService service;

    public DeviceRestApi(IRestClient client) {
        super(client);
        service = client.createService(IDeviceRestApiService.class);
    }

    @Override
    public Observable<Void> updateDetectionSettings(int userId, int deviceId, UserSettingsRequest settings) {
        return service.updateDetectionSettings(userId, deviceId, settings);
    }

    @Override
    public Observable<PaymentOtt> getOttPaymentInfo(int userId) {
        return service.getOttPaymentInfo(userId);
    }

    @Override
    public Observable<PaymentOtt> setOttPaymentInfo(int userId, PaymentOtt payment) {
        return service.setOttPaymentInfo(userId, payment);
    }

    @Override
    public Observable<CameraPasswordResponse> getEncryptedPassword(int deviceId) {
        return service.getEncryptedPassword(deviceId);
    }

    @Override
    public Observable<Void> activateSecurity(int deviceId) {
        return service.activateSecurity(deviceId);
    }

    @Override
    public Observable<SettingsCameraResponse> addDevice(DeviceAddRequestRest deviceAddRequestRest) {
        return service.addDevice(deviceAddRequestRest);
    }

    @Override
    public Observable<SettingsCameraResponse> getDeviceSettings(int deviceId) {
        return service.getDeviceSettings(deviceId);
    }

    private Gson provideGson() {
        return new GsonBuilder()
                .setLenient()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    @Override
    public Observable<Void> deactivateSecurity(int deviceId) {
        return service.deactivateSecurity(deviceId);
    }

    @Override
    public Observable<Device> getDevice(int deviceId) {
        return service.getDevice(deviceId);
    }

    @Override
    public Observable<Device> getDeviceByUser() {
        return service.getDeviceByUser();
    }

    @Override
    public Observable<LiveStreamUrlResponse> getStreamPlaylist(int id) {
        return service.getStreamPlaylist(id);
    }

    @Override
    public Observable<BaseResponse> updateDevice(DeviceUpdateRequestRest deviceUpdateRequestRest) {
        return service.updateDevice(deviceUpdateRequestRest);
    }

    @Override
    public Observable<List<Device>> getUserDevices() {
        return service.getAvailableDevices();
    }

    @Override
    public Observable<PingResponseRest> pingDevice() {
        return service.ping();
    }

    @Override
    public Observable<Void> setCameraName(int cameraId, SetDeviceNameRest name) {
        return service.setCameraName(cameraId, name);
    }

    @Override
    public Observable<Device> switchDevice(int id, DeviceEnabledRequest body) {
        return service.switchDevice(id, body);
    }

    @Override
    public Observable<LiveStreamStatusResponse> checkLiveStream(CheckDeviceLiveRequest deviceLiveRequest) {
        return service.checkLiveStream(deviceLiveRequest);
    }

    @Override
    public Observable<Void> setStatusTooled(DeviceTolledRequest deviceTolledRequest) {
        return service.setStatusTooled(deviceTolledRequest);
    }

    @Override
    public Observable<Void> deleteCamera(int deviceId) {
        return service.deleteCamera(deviceId);
    }

    @Override
    public Observable<List<DeviceStatusResponse>> getDevicesStatus(double lat, double lng) {
        return service.getDevicesStatus(lat, lng);
    }
}
