/*
 * Describes the device endpoints with Retrofit annotations; DeviceRestApi gets the implementation
 * from IRestClient.createService. Relative paths resolve against the client's base URL, while the
 * last three methods carry absolute URLs that Retrofit uses as given, bypassing that base. @Path
 * values fill the braces, @Query values become query parameters and @Body objects are serialized
 * by the client's converter, and every method returns an RxJava Observable.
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
import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.LiveStreamUrlResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface IDeviceRestApiService {

    @POST("device/{deviceId}/security/enable")
    Observable<Void> activateSecurity(@Path("deviceId") int cameraId);

    @POST("device/{deviceId}/security/disable")
    Observable<Void> deactivateSecurity(@Path("deviceId") int cameraId);

    @POST("device/set_setting_status")
    Observable<Void> setStatusTooled(@Body DeviceTolledRequest deviceTolledRequest);

    @POST("device/{id}/name")
    Observable<Void> setCameraName(@Path("id") int cameraId, @Body SetDeviceNameRest name);

    /**
     * Shares its path with getDeviceByUser; the declared return type alone decides whether the
     * body is decoded as a list or as one Device.
     */
    @GET("device/get")
    Observable<List<Device>> getAvailableDevices();

    @GET("device/{id}/settings")
    Observable<SettingsCameraResponse> getDeviceSettings(@Path("id") int idCamera);

    @GET("device/get")
    Observable<Device> getDeviceByUser();

    @GET("device/{deviceId}")
    Observable<Device> getDevice(@Path("deviceId") int deviceId);

    @GET("device/ping")
    Observable<PingResponseRest> ping();

    @GET("device/{deviceId}/live")
    Observable<LiveStreamUrlResponse> getStreamPlaylist(@Path("deviceId") int deviceId);

    @POST("device/update")
    Observable<BaseResponse> updateDevice(@Body DeviceUpdateRequestRest deviceUpdateRequestRest);

    @GET("device/diagnosis")
    Observable<List<DeviceStatusResponse>> getDevicesStatus(@Query("lat") double lat, @Query("lng") double lng);

    @GET("device/{id}/password")
    Observable<CameraPasswordResponse> getEncryptedPassword(@Path("id") int idSettings);

    @POST("device/add")
    Observable<SettingsCameraResponse> addDevice(@Body DeviceAddRequestRest deviceAddRequestRest);

    @POST("device/{deviceId}/switch")
    Observable<Device> switchDevice(@Path("deviceId") int id, @Body DeviceEnabledRequest deviceEnabledRequest);

    @DELETE("device/{id}/delete")
    Observable<Void> deleteCamera(@Path("id") int idCamera);

    @POST("device/check_live")
    Observable<LiveStreamStatusResponse> checkLiveStream(@Body CheckDeviceLiveRequest rtspUrl);

    /**
     * Absolute URL, so the client's base URL is ignored and both ids fill its path.
     */
    @POST("https://sensor.example/api/v3/users/{id}/devices/{deviceId}/detection")
    Observable<Void> updateDetectionSettings(@Path("id") int userId, @Path("deviceId") int deviceId, @Body UserSettingsRequest settings);

    /**
     * Reads and writes of the archive path differ only in the verb: GET here, POST below with a
     * PaymentOtt body.
     */
    @GET("https://sensor.example/api/v3/users/{id}/devices/archive")
    Observable<PaymentOtt> getOttPaymentInfo(@Path("id") int userId);

    @POST("https://sensor.example/api/v3/users/{id}/devices/archive")
    Observable<PaymentOtt> setOttPaymentInfo(@Path("id") int userId, @Body PaymentOtt paymentOtt);
}
