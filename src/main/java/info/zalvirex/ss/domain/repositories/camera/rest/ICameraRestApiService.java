/*
 * Retrofit service definition for the camera's HTTP interface, one method per endpoint. Each
 * annotation holds an absolute http URL whose host part is the {ip} path parameter. The client's
 * base URL is therefore ignored, and every call goes straight to the given camera. Reads use GET
 * on /action/get and writes use POST on /action/set, with the subject and any fixed selectors in
 * the query string. Every call carries the Authorization header built by the caller.
 */
package info.zalvirex.ss.domain.repositories.camera.rest;

import info.zalvirex.ss.domain.model.rest.camera_api.AlarmParamsCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.AudioCodecCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.FormatStorageCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.InfoDevCameraResponseXML;
import info.zalvirex.ss.domain.model.rest.camera_api.MaintainCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.NetworkParametersCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.OsdCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.PasswordCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.RtmpCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.SmtpCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.StorageInfoCameraResponseXml;
import info.zalvirex.ss.domain.model.rest.camera_api.SystemTimeCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.UpnpCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.VideoCodecCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.WiFiCameraResponseXml;
import info.zalvirex.ss.domain.model.rest.camera_api.WifiCameraRequestXml;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ICameraRestApiService {

	/**
	 * The auth value is sent verbatim as the Authorization header; CameraRestApi passes a Basic
	 * credential.
	 */
	@GET("http://{ip}/action/get?subject=devinfo")
	Observable<InfoDevCameraResponseXML> getCameraInfo(@Header("Authorization") String auth, @Path("ip") String ip);

	@POST("http://{ip}/action/set?subject=user&do=modify")
	Observable<Void> setPasswordForCamera(@Header("Authorization") String auth, @Path("ip") String ip, @Body PasswordCameraRequestXml body);

	@POST("http://{ip}/action/set?subject=upnp")
	Observable<Void> setPortsForCamera(@Header("Authorization") String auth, @Path("ip") String ip, @Body UpnpCameraRequestXml body);

	@POST("http://{ip}/action/set?subject=rtmp")
	Observable<Void> setRtmp(@Header("Authorization") String auth, @Path("ip") String ip, @Body RtmpCameraRequestXml body);

	@POST("http://{ip}/action/set?subject=wifi")
	Observable<Void> setWiFiParams(@Header("Authorization") String auth, @Path("ip") String ip, @Body WifiCameraRequestXml body);

	@POST("http://{ip}/action/set?subject=maintain")
	Observable<Void> rebootCamera(@Header("Authorization") String auth, @Path("ip") String ip, @Body MaintainCameraRequestXml body);

	/**
	 * id=0 is fixed in the query, so this reads a single disk entry.
	 */
	@GET("http://{ip}/action/get?subject=diskinfo&id=0")
	Observable<StorageInfoCameraResponseXml> getStorageDeviceInformation(@Header("Authorization") String auth, @Path("ip") String ip);

	/**
	 * Reads adapter 1, while setNetworkDHCP writes adapter 0, so the two calls do not address the
	 * same adapter.
	 */
	@GET("http://{ip}/action/get?subject=netstat&adapter=1")
	Observable<WiFiCameraResponseXml> getWiFiConnection(@Header("Authorization") String auth, @Path("ip") String ip);

	@POST("http://{ip}/action/set?subject=network&adapter=0")
	Observable<Void> setNetworkDHCP(@Header("Authorization") String auth, @Path("ip") String ip, @Body NetworkParametersCameraRequestXml body);

	@POST("http://{ip}/action/set?subject=diskfmt")
	Observable<Void> formatStorage(@Header("Authorization") String auth, @Path("ip") String ip, @Body FormatStorageCameraRequestXml body);

	@POST("http://{ip}/action/set?subject=systime")
	Observable<Void> setSystemTime(@Header("Authorization") String auth, @Path("ip") String ip, @Body SystemTimeCameraRequestXml body);

	@POST("http://{ip}/action/set?subject=audioenc")
	Observable<Void> setAudioCodec(@Header("Authorization") String auth, @Path("ip") String ip, @Body AudioCodecCameraRequestXml body);

	@POST("http://{ip}/action/set?subject=osd")
	Observable<Void> setOsdParams(@Header("Authorization") String auth, @Path("ip") String ip, @Body OsdCameraRequestXml body);

	/**
	 * stream=0 is fixed, so this call changes only that stream's encoder settings.
	 */
	@POST("http://{ip}/action/set?subject=videoenc&stream=0")
	Observable<Void> setVideocodecParams(@Header("Authorization") String auth, @Path("ip") String ip, @Body VideoCodecCameraRequestXml body);

	@POST("http://{ip}/action/set?subject=smtp")
	Observable<Void> setSmtp(@Header("Authorization") String auth, @Path("ip") String ip, @Body SmtpCameraRequestXml body);

	/**
	 * The two alarm methods share a body type and differ only in type=2 versus type=4.
	 * CameraRestApi chooses between them from its response argument.
	 */
	@POST("http://{ip}/action/set?subject=alarm&type=2")
	Observable<Void> setAlarmParamsMotionDetection(@Header("Authorization") String auth, @Path("ip") String ip, @Body AlarmParamsCameraRequestXml body);

	@POST("http://{ip}/action/set?subject=alarm&type=4")
	Observable<Void> setAlarmParamsPir(@Header("Authorization") String auth, @Path("ip") String ip, @Body AlarmParamsCameraRequestXml body);
}
