/*
 * Declares the device operations the domain layer calls, each returning an RxJava Observable:
 * DeviceRestApi forwards them over HTTP and DeviceRestApiDummy answers from memory. It extends
 * IRestApi, through which implementers also provide cancelAllRequests.
 */
package info.zalvirex.ss.domain.repositories.device.rest;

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
import info.zalvirex.ss.domain.repositories.common.rest.BaseResponse;
import info.zalvirex.ss.domain.repositories.common.rest.IRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.LiveStreamUrlResponse;

import java.util.List;

import rx.Observable;

public interface IDeviceRestApi extends IRestApi {

    /**
     * DeviceRestApi emits the whole list from device/get; the in-memory implementation errors
     * unless its idCurrentUser is 1.
     */
    Observable<List<Device>> getUserDevices();

    /**
     * Takes no device id; the PingResponseRest carries the device id and the online flag.
     */
    Observable<PingResponseRest> pingDevice();

    Observable<Void> setCameraName(int cameraId, SetDeviceNameRest name);

    Observable<CameraPasswordResponse> getEncryptedPassword(int settingsId);

    Observable<Void> activateSecurity(int cameraId);

    Observable<Void> deactivateSecurity(int cameraId);

    Observable<SettingsCameraResponse> getDeviceSettings(int idCamera);

    Observable<SettingsCameraResponse> addDevice(DeviceAddRequestRest deviceAddRequestRest);

    Observable<LiveStreamUrlResponse> getStreamPlaylist(int id);

    Observable<Void> setStatusTooled(DeviceTolledRequest deviceTolledRequest);

    Observable<Device> getDevice(int id);

    Observable<Device> getDeviceByUser();

    /**
     * The rtspUrl parameter is a whole CheckDeviceLiveRequest, sent as the POST body to
     * device/check_live.
     */
    Observable<LiveStreamStatusResponse> checkLiveStream(CheckDeviceLiveRequest rtspUrl);

    Observable<BaseResponse> updateDevice(DeviceUpdateRequestRest deviceUpdateRequestRest);

    /**
     * Emits the Device returned after the switch, not Void.
     */
    Observable<Device> switchDevice(int id, DeviceEnabledRequest body);

    Observable<Void> deleteCamera(int idCamera);

    Observable<List<DeviceStatusResponse>> getDevicesStatus(double lat, double lng);

    /**
     * userId and deviceId both become path segments of the detection endpoint.
     */
    Observable<Void> updateDetectionSettings(int userId, int deviceId, UserSettingsRequest settings);

    Observable<PaymentOtt> getOttPaymentInfo(int userId);

    /**
     * Emits the PaymentOtt the server sends back after the write.
     */
    Observable<PaymentOtt> setOttPaymentInfo(int userId, PaymentOtt paymentOtt);
}
