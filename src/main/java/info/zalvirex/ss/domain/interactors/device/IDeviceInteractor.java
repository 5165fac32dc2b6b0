/*
 * Declares the device-side use cases that the presentation layer calls: registering and listing
 * cameras, reading and changing camera settings, users with access, storage, Wi-Fi, codecs,
 * payment and stored configuration. Nearly every method returns void and hands its result or
 * completion to the rx Subscriber it is given. Void marks calls that only signal completion or
 * failure. The few plain getters for the current device, a device by id and the current user
 * answer synchronously. Camera-level calls identify the camera either by a serial number and
 * password pair or by a CameraInfo or Device object, so callers need those values before calling
 * them.
 */
package info.zalvirex.ss.domain.interactors.device;

import info.zalvirex.ss.domain.interactors.IInteractor;
import info.zalvirex.ss.domain.model.data.CameraInfo;
import info.zalvirex.ss.domain.model.data.CameraPasswordResponse;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.DeviceStatusResponse;
import info.zalvirex.ss.domain.model.data.NotificationSettings;
import info.zalvirex.ss.domain.model.data.PaymentOtt;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.rest.LiveStreamStatusResponse;
import info.zalvirex.ss.domain.model.rest.UserAddRequestRest;
import info.zalvirex.ss.domain.model.rest.camera_api.InfoDevCameraResponseXML;
import info.zalvirex.ss.domain.model.rest.camera_api.SettingsCameraResponse;
import info.zalvirex.ss.domain.model.rest.camera_api.StorageInfoCameraResponseXml;
import info.zalvirex.ss.domain.model.rest.camera_api.WiFiCameraResponseXml;

import java.util.List;

import rx.Subscriber;

public interface IDeviceInteractor extends IInteractor {

    //app device
    void addDevice(Subscriber<SettingsCameraResponse> subscriber, String deviceToken);
    /**
     * setDevice, getCurrentDevice and getDevice work synchronously on Device objects, while
     * getUserDevices, just below them, delivers its list only through the subscriber.
     */
    void setDevice(Device device);
    Device getCurrentDevice();
    Device getDevice(int deviceId);
    void getUserDevices(Subscriber<List<Device>> subscriber);
    /**
     * The camera is chosen by an int id here, while addDevice above takes a token string instead;
     * both report only through the subscriber.
     */
    void deleteCamera(Subscriber<Void> subscriber, int cameraId);

    //status tooled
    void setStatusTooled(Subscriber<Void> subscriber, String serial, boolean isOnline);
    /**
     * No device identifier is passed, yet a Device is emitted, so the camera affected is not fixed
     * by this call's parameters.
     */
    void enableCamera(Subscriber<Device> subscriber);
    /**
     * The position goes in as two doubles, latitude first and then longitude; swapping them still
     * compiles because both have the same type.
     */
    void getDevicesStatus(Subscriber<List<DeviceStatusResponse>> subscriber, double latitude, double longitude);
    void checkLiveStream(Subscriber<LiveStreamStatusResponse> subscriber, CameraInfo cameraInfo);

    //users
    User getCurrentUser();
    void getUsersByDevice(Subscriber<List<User>> subscriber);
    void inviteUser(Subscriber<User> subscriber, UserAddRequestRest request);
    /**
     * The camera is chosen by int id, and the password comes back wrapped in a
     * CameraPasswordResponse rather than as a plain string.
     */
    void getEncryptedPassword(Subscriber<CameraPasswordResponse> subscriber, int cameraId);

    //base info camera interactor
    void updateCameraInfo(Subscriber<CameraInfo> subscriber, CameraInfo updatedCamera);

    //user settings
    void getDevicesFromCache(Subscriber<List<Device>> subscriber);
    void setCameraName(Subscriber<Void> subscriber, int id, String name);
    void updateDetectionSettings(Subscriber<Void> subscriber, Device device);
    /**
     * Takes only a subscriber, so the camera it reports is not chosen by any argument from the
     * caller.
     */
    void getCameraWithStateSetting(Subscriber<CameraInfo> subscriber);

    //dependent camera settings
    void getDeviceSettings(Subscriber<SettingsCameraResponse> subscriber, int deviceId);

    //info dev camera interactor
    void getCameraInfo(Subscriber<InfoDevCameraResponseXML> subscriber, String serialNumber, String password);

    //player
    void getPlayLiveUrl(Subscriber<String> subscriber, int deviceIid);

    //notification interactor
    void loadUserSettings(Subscriber<NotificationSettings> subscriber);

    //storage
    void getStorageDeviceInformation(Subscriber<StorageInfoCameraResponseXml> subscriber, String serialNumber, String password);
    /**
     * Unlike getStorageDeviceInformation, which takes serial number and password strings,
     * formatting takes a whole CameraInfo.
     */
    void formatStorage(Subscriber<Void> subscriber, CameraInfo camera);

    //set audio codec interactor
    void setAudioCodec(Subscriber<Void> subscriber, String serialNumber, String password);

    //set videocodec params interactor
    void setVideocodecParams(Subscriber<Void> subscriber, String serialNumber, String password);

    //detection interactor:
    void setAlarmParams(Subscriber<Void> subscriber, String serialNumber, String password, String sendSms, String cloudIntelligence);

    //reboot interactor
    void rebootCamera(Subscriber<Void> subscriber, CameraInfo camera);

    //change password of dev interactor:
    void setPasswordForCamera(Subscriber<Void> subscriber, String serialNumber, String oldPassword, String newPassword);

    //get wifi connection interactor
    void getWiFiConnection(Subscriber<WiFiCameraResponseXml> subscriber, String serialNumber, String password);

    //set wifi params interactor
    void setWiFiParams(Subscriber<Void> subscriber, CameraInfo camera);

    //set ports interactor
    void setPortsForCamera(Subscriber<Void> subscriber, String serialNumber, String password, SettingsCameraResponse settings);

    //set smtp interactor
    void setSmtp(Subscriber<Void> subscriber, String serialNumber, String password, int motionDetectionLevelSensitivity);

    //set system interactor
    void setSystemTime(Subscriber<Void> subscriber, String serialNumber, String password);

    //set osd params
    void setOsdParams(Subscriber<Void> subscriber, String serialNumber, String password);

    //set network dhcp interactor
    void setNetworkDHCP(Subscriber<Void> subscriber, String serialNumber, String password);

    //camera stream params interactor
    void setStreamParams(Subscriber<Void> subscriber, String serialNumber, String password, SettingsCameraResponse params);

    //payment interactor
    void getOttPaymentInfo(Subscriber<PaymentOtt> subscriber);
    /**
     * The setter emits a PaymentOtt just as the getter does, so the subscriber receives payment
     * data back rather than only a completion.
     */
    void setOttPaymentInfo(Subscriber<PaymentOtt> subscriber, PaymentOtt params);
    //other

    void clearInfoConfiguration(Subscriber<Void> subscriber);
}
