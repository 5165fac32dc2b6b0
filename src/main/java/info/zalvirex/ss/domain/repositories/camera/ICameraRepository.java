/*
 * Defines the camera repository contract, in which every operation returns an RxJava Observable
 * and the Void operations report only completion or error. Methods that take an IP address and
 * user name address a camera directly, while those taking CameraInfo read the address and
 * credentials from that record.
 */
package info.zalvirex.ss.domain.repositories.camera;

import info.zalvirex.ss.domain.model.data.CameraInfo;
import info.zalvirex.ss.domain.model.rest.camera_api.InfoDevCameraResponseXML;
import info.zalvirex.ss.domain.model.rest.camera_api.SettingsCameraResponse;
import info.zalvirex.ss.domain.model.rest.camera_api.StorageInfoCameraResponseXml;
import info.zalvirex.ss.domain.model.rest.camera_api.WiFiCameraResponseXml;

import rx.Observable;

public interface ICameraRepository {

    Observable<InfoDevCameraResponseXML> getCameraInfo(String ipAddressCamera, String username);

    /**
     * Despite the parameter name, CameraRepository treats this value as the plain password and
     * Base64-encodes it before sending.
     */
    Observable<Void> setPasswordForCamera(String ipAddressCamera, String userName, String responseFromServer);

    Observable<Void> setPortsForCamera(String ipAddress, String username, SettingsCameraResponse settingsCameraResponse);

    Observable<Void> setRtmp(String ipAddress, String username, SettingsCameraResponse settingsCameraResponse);

    /**
     * In CameraRepository an absent saved record surfaces as an error, not as an empty stream.
     */
    Observable<CameraInfo> getCameraWithStateSetting();

    Observable<CameraInfo> updateCameraInfo(CameraInfo cameraInfo);

    /**
     * CameraRepository saves the record locally only after the camera accepts the Wi-Fi settings.
     */
    Observable<Void> setWiFiParams(CameraInfo cameraInfo);

    Observable<Void> rebootCamera(CameraInfo cameraWithStateSetting);

    Observable<Void> clearInfoConfiguration();

    Observable<StorageInfoCameraResponseXml> getStorageDeviceInformation(String ipAddressCamera, String userName);

    Observable<WiFiCameraResponseXml> getWiFiConnection(String ipAddressCamera, String userName);

    Observable<Void> setNetworkDHCP(String ipAddressCamera, String userName);

    Observable<Void> formatStorage(CameraInfo cameraWithStateSetting);

    Observable<Void> setSystemTime(String ipAddressCamera, String userName);

    Observable<Void> setAudioCodec(String ipAddressCamera, String userName);

    Observable<Void> setOsdParams(String ipAddressCamera, String userName);

    Observable<Void> setVideocodecParams(String ipAddressCamera, String userName);

    Observable<Void> setSmtp(String ipAddressCamera, String userName, int serialNumber);

    /**
     * CameraRepository sends bChecked as the alarm's active value and passes motionExist to the
     * REST call separately.
     */
    Observable<Void> setAlarmParams(String ip, String user, String motionExist, String bChecked);
}
