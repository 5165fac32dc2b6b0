/*
 * Declares the camera operations the rest of the program calls; each takes the camera address and
 * password and returns an RxJava Observable. Readers return parsed response models. Setters send a
 * request body and return Observable<Void>, so callers see only success or failure. Parameter
 * order is not uniform: the three readers and setNetworkDHCP take the password first, and every
 * other method takes the address first.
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
import info.zalvirex.ss.domain.repositories.common.rest.IRestApi;

import rx.Observable;

public interface ICameraRestApi
		extends IRestApi {

	Observable<InfoDevCameraResponseXML> getCameraInfo(final String password, final String ip);
	Observable<Void> setPasswordForCamera(final String ip, final String password, final PasswordCameraRequestXml body);
	Observable<Void> setPortsForCamera(final String ip, final String password, final UpnpCameraRequestXml body);
	Observable<Void> setRtmp(final String ip, final String password, final RtmpCameraRequestXml body);
	Observable<Void> setWiFiParams(final String ip, final String password, final WifiCameraRequestXml body);
	Observable<Void> rebootCamera(final String ip, final String password, final MaintainCameraRequestXml body);
	/**
	 * Always queries disk id 0, so no other disk id is ever asked for.
	 */
	Observable<StorageInfoCameraResponseXml> getStorageDeviceInformation(final String password, final String ip);
	/**
	 * Reads netstat for adapter 1 only.
	 */
	Observable<WiFiCameraResponseXml> getWiFiConnection(final String password, final String ip);
	/**
	 * Posts network parameters for adapter 0; any DHCP setting travels in the body.
	 */
	Observable<Void> setNetworkDHCP(final String password, final String ip, final NetworkParametersCameraRequestXml body);
	Observable<Void> formatStorage(final String ip, final String password, final FormatStorageCameraRequestXml request);
	/**
	 * From here on the address parameter is named host; it fills the same {ip} slot in the service
	 * URL as ip does above.
	 */
	Observable<Void> setSystemTime(final String host, final String password, final SystemTimeCameraRequestXml body);
	Observable<Void> setAudioCodec(final String host, final String password, final AudioCodecCameraRequestXml body);
	Observable<Void> setOsdParams(final String host, final String password, final OsdCameraRequestXml body);
	Observable<Void> setVideocodecParams(final String host, final String password, final VideoCodecCameraRequestXml body);
	Observable<Void> setSmtp(final String host, final String password, final SmtpCameraRequestXml body);
	/**
	 * response selects the alarm endpoint: "2" goes to motion detection and any other value to
	 * PIR. It must not be null.
	 */
	Observable<Void> setAlarmParams(final String host, final String password, final String response, final AlarmParamsCameraRequestXml body);
}
