/*
 * Adapts the camera HTTP service to calls that take the camera address and admin password as plain
 * strings. Each method turns the password into a Basic Authorization value with getCredentials. It
 * then forwards that value, the address and any request body to the Retrofit proxy made in the
 * constructor, and returns the proxy's Observable unchanged. Only setAlarmParams adds logic: it
 * picks one of two alarm endpoints from a string code.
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
import info.zalvirex.ss.domain.repositories.common.rest.ABaseRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import okhttp3.Credentials;

import rx.Observable;

public class CameraRestApi
		extends ABaseRestApi
		implements ICameraRestApi {

	/**
	 * Retrofit proxy built once from the client; every method below delegates to it.
	 */
	private ICameraRestApiService service;

	public CameraRestApi(IRestClient client) {
		super(client);
		service = client.createService(ICameraRestApiService.class);
	}

	/**
	 * Takes password before ip, the reverse of most setters here, so callers must follow the
	 * declared order.
	 */
	@Override
	public Observable<InfoDevCameraResponseXML> getCameraInfo(final String password, final String ip) {
		return service.getCameraInfo(getCredentials(password), ip);
	}

	@Override
	public Observable<Void> setPasswordForCamera(final String ip, final String password, final PasswordCameraRequestXml request) {
		return service.setPasswordForCamera(getCredentials(password), ip, request);
	}

	@Override
	public Observable<Void> setPortsForCamera(final String ip, final String password, final UpnpCameraRequestXml request) {
		return service.setPortsForCamera(getCredentials(password), ip, request);
	}

	@Override
	public Observable<Void> setRtmp(String ip, String password, final RtmpCameraRequestXml request) {
		final String auth = getCredentials(password);
		return service.setRtmp(auth, ip, request);
	}

	@Override
	public Observable<Void> setWiFiParams(final String ip, final String password, final WifiCameraRequestXml request) {
		return service.setWiFiParams(getCredentials(password), ip, request);
	}

	@Override
	public Observable<Void> rebootCamera(final String ip, final String password, final MaintainCameraRequestXml request) {
		return service.rebootCamera(getCredentials(password), ip, request);
	}

	/**
	 * Password-first order as in getCameraInfo. The service path always asks for disk id 0.
	 */
	@Override
	public Observable<StorageInfoCameraResponseXml> getStorageDeviceInformation(final String password, final String ip) {
		return service.getStorageDeviceInformation(getCredentials(password), ip);
	}

	/**
	 * Password-first order. The service path fixes the netstat query to adapter 1.
	 */
	@Override
	public Observable<WiFiCameraResponseXml> getWiFiConnection(final String password, final String ip) {
		return service.getWiFiConnection(getCredentials(password), ip);
	}

	/**
	 * Password also comes before ip here, although this method sends a body like the ip-first
	 * setters.
	 */
	@Override
	public Observable<Void> setNetworkDHCP(final String password, final String ip, final NetworkParametersCameraRequestXml request) {
		return service.setNetworkDHCP(getCredentials(password), ip, request);
	}

	/**
	 * The Void result carries no response body, so callers learn only whether the call succeeded
	 * or failed.
	 */
	@Override
	public Observable<Void> formatStorage(final String ip, final String password, final FormatStorageCameraRequestXml request) {
		return service.formatStorage(getCredentials(password), ip, request);
	}

	@Override
	public Observable<Void> setSystemTime(final String ip, final String password, final SystemTimeCameraRequestXml request) {
		return service.setSystemTime(getCredentials(password), ip, request);
	}

	@Override
	public Observable<Void> setAudioCodec(final String ip, final String password, final AudioCodecCameraRequestXml request) {
		return service.setAudioCodec(getCredentials(password), ip, request);
	}

	@Override
	public Observable<Void> setOsdParams(final String ip, final String password, final OsdCameraRequestXml request) {
		return service.setOsdParams(getCredentials(password), ip, request);
	}

	@Override
	public Observable<Void> setVideocodecParams(final String ip, final String password, final VideoCodecCameraRequestXml request) {
		return service.setVideocodecParams(getCredentials(password), ip, request);
	}

	@Override
	public Observable<Void> setSmtp(final String ip, final String password, final SmtpCameraRequestXml request) {
		return service.setSmtp(getCredentials(password), ip, request);
	}

	/**
	 * Only the exact string "2" selects the motion-detection endpoint (type=2). Any other value,
	 * for example "1", goes to the PIR endpoint (type=4). A null response throws
	 * NullPointerException at equals, after the credentials are built but before any request is
	 * made.
	 */
	@Override
	public Observable<Void> setAlarmParams(final String host, final String password, final String response, final AlarmParamsCameraRequestXml request) {
		final String auth = getCredentials(password);
		if(response.equals("2")) {
			return service.setAlarmParamsMotionDetection(auth,host, request);
		}
		else {
			return service.setAlarmParamsPir(auth,host,request);
		}
	}

	/**
	 * Builds a Basic Authorization value for the fixed user name admin and the given password.
	 * Credentials.basic Base64-encodes "admin:password" and prefixes it with "Basic ".
	 */
	private String getCredentials(String password) {
		return Credentials.basic("admin", password);
	}
}
