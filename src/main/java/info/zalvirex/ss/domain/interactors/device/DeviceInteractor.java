/*
 * Gives callers one entry point for device and camera work. Device records, lists, live-stream and
 * payment calls go to IDeviceRepository; user lists and invitations go to IUserRepository;
 * notification settings go to IUserSettingsRepository; direct camera configuration goes to
 * ICameraRepository. Most methods pass their arguments to one repository call and join it to the
 * caller's Subscriber with RxExtensionsKt.standartIO. The Subscription goes to the base class, so
 * unsubscribe cancels it. A few methods read the current device or user first and skip the request
 * or add its id. getDevice, getCurrentDevice and getCurrentUser return values directly instead of
 * using a Subscriber.
 */
package info.zalvirex.ss.domain.interactors.device;

import info.zalvirex.ss.common.Utils;
import info.zalvirex.ss.domain.common.RxExtensionsKt;
import info.zalvirex.ss.domain.interactors.ABaseInteractor;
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
import info.zalvirex.ss.domain.repositories.camera.ICameraRepository;
import info.zalvirex.ss.domain.repositories.device.IDeviceRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.domain.repositories.user_settings.IUserSettingsRepository;

import java.util.List;

import rx.Subscriber;

public class DeviceInteractor extends ABaseInteractor implements IDeviceInteractor {

    /**
     * Serves device records and settings, device lists including a cached copy, live-stream URLs
     * and checks, and OTT payment info.
     */
    IDeviceRepository repository;
    IUserRepository userRepository;
    IUserSettingsRepository settingsRepository;
    /**
     * Serves calls addressed to a camera; most take a serial number and digest, and some take a
     * CameraInfo.
     */
    ICameraRepository cameraRepository;

    /**
     * No null checks are made here, so a missing repository fails only when a method that uses it
     * runs.
     */
    public DeviceInteractor(IDeviceRepository repository,
                            IUserRepository userRepository,
                            IUserSettingsRepository settingsRepository,
                            ICameraRepository cameraRepository) {
        this.repository = repository;
        this.userRepository = userRepository;
        this.settingsRepository = settingsRepository;
        this.cameraRepository = cameraRepository;
    }

    @Override
    public void updateDetectionSettings(Subscriber<Void> subscriber, Device device) {
        subscribeIO(RxExtensionsKt.standartIO(repository.updateDetectionSettings(device), subscriber));
    }

    @Override
    public void getEncryptedPassword(Subscriber<CameraPasswordResponse> subscriber, int deviceId) {
        subscribeIO(RxExtensionsKt.standartIO(repository.getEncryptedPassword(deviceId), subscriber));
    }

    @Override
    public void setCameraName(Subscriber<Void> subscriber, int deviceId, String name) {
        subscribeIO(RxExtensionsKt.standartIO(repository.setCameraName(deviceId, name), subscriber));
    }

    @Override
    public void deleteCamera(Subscriber<Void> subscriber, int deviceId) {
        subscribeIO(RxExtensionsKt.standartIO(repository.deleteCamera(deviceId), subscriber));
    }

    /**
     * Synchronous: asks the repository for the device with this id on the calling thread.
     */
    @Override
    public Device getDevice(int deviceId) {
        return repository.getDevice(deviceId);
    }

    /**
     * Writes the current device through Utils. getCurrentDevice reads
     * repository.getCurrentDevice() instead, so this setter does not go through the repository.
     */
    @Override
    public void setDevice(Device device) {
        Utils.setCurrentDevice(device);
    }

    @Override
    public Device getCurrentDevice() {
        return repository.getCurrentDevice();
    }

    @Override
    public void getDevicesStatus(Subscriber<List<DeviceStatusResponse>> subscriber,
                                 double latitude, double longitude) {
        subscribeIO(RxExtensionsKt.standartIO(repository.getDevicesStatus(latitude, longitude), subscriber));
    }

    @Override
    public void getUsersByDevice(Subscriber<List<User>> subscriber) {
        // With no current device the method returns without subscribing, so the subscriber is
        // never called.
        Device currentDevice = getCurrentDevice();
        if (currentDevice == null) return;
        subscribeIO(RxExtensionsKt.standartIO(userRepository.getUsersByDevice(currentDevice.getId()), subscriber));
    }

    @Override
    public void inviteUser(Subscriber<User> subscriber, UserAddRequestRest user) {
        // The invitation is sent as an add-user request, and the subscriber receives the User that
        // the repository emits.
        subscribeIO(RxExtensionsKt.standartIO(userRepository.addNewUser(user), subscriber));
    }

    @Override
    public void loadUserSettings(Subscriber<NotificationSettings> subscriber) {
        subscribeIO(RxExtensionsKt.standartIO(settingsRepository.getUserSettingsFromServer(), subscriber));
    }

    @Override
    public User getCurrentUser() {
        return userRepository.getCurrentUser();
    }

    /**
     * getUserDevices and getDevicesFromCache both send a device list; they differ only in the
     * repository method they call.
     */
    @Override
    public void getUserDevices(Subscriber<List<Device>> subscriber) {
        subscribeIO(RxExtensionsKt.standartIO(repository.getUserDevices(), subscriber));
    }

    @Override
    public void getDevicesFromCache(Subscriber<List<Device>> subscriber) {
        subscribeIO(RxExtensionsKt.standartIO(repository.getDevicesFromCache(), subscriber));
    }

    @Override
    public void getPlayLiveUrl(Subscriber<String> subscriber, int deviceId) {
        // Sends the live-stream URL for the device id as a String.
        subscribeIO(RxExtensionsKt.standartIO(repository.getLiveStreamUrl(deviceId), subscriber));
    }

    @Override
    public void enableCamera(Subscriber<Device> subscriber) {
        // With no current device it returns without subscribing. Otherwise setEnabled(true)
        // changes the device object before switchDevice is sent, and nothing here undoes it if the
        // request fails.
        Device device = getCurrentDevice();
        if (device == null) return;
        device.setEnabled(true);
        subscribeIO(RxExtensionsKt.standartIO(repository.switchDevice(device), subscriber));
    }

    @Override
    public void getCameraInfo(Subscriber<InfoDevCameraResponseXML> subscriber, String serialNumber,
                              String digest) {
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.getCameraInfo(serialNumber, digest), subscriber));
    }

    @Override
    public void addDevice(Subscriber<SettingsCameraResponse> subscriber, String serialNumber) {
        // The current user's id is read without a null check, so getCurrentUser must return a user
        // here. That id goes to the repository with the serial number.
        User user = getCurrentUser();
        subscribeIO(RxExtensionsKt.standartIO(repository.addDevice(serialNumber, user.getId()), subscriber));
    }

    @Override
    public void getDeviceSettings(Subscriber<SettingsCameraResponse> subscriber, int id) {
        // Sends a SettingsCameraResponse for a device id. setPortsForCamera and setStreamParams
        // take the same type as their settings input.
        subscribeIO(RxExtensionsKt.standartIO(repository.getDeviceSettings(id), subscriber));
    }

    @Override
    public void setPasswordForCamera(Subscriber<Void> subscriber, String serialNumber,
                                     String digest, String password) {
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.setPasswordForCamera(serialNumber, digest, password), subscriber));
    }

    @Override
    public void setPortsForCamera(Subscriber<Void> subscriber, String serialNumber, String digest,
                                  SettingsCameraResponse response) {
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.setPortsForCamera(serialNumber, digest, response), subscriber));
    }

    @Override
    public void setStreamParams(Subscriber<Void> subscriber, String serialNumber, String digest,
                                SettingsCameraResponse response) {
        // Forwards to cameraRepository.setRtmp with the same serial number, digest and settings.
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.setRtmp(serialNumber, digest, response), subscriber));
    }

    @Override
    public void getCameraWithStateSetting(Subscriber<CameraInfo> subscriber) {
        // Takes no argument besides the subscriber and sends the CameraInfo that the camera
        // repository emits.
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.getCameraWithStateSetting(), subscriber));
    }

    @Override
    public void updateCameraInfo(Subscriber<CameraInfo> subscriber, CameraInfo cameraInfo) {
        // Passes the given CameraInfo to the camera repository and sends the CameraInfo it emits,
        // which may be a different object.
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.updateCameraInfo(cameraInfo), subscriber));
    }

    @Override
    public void clearInfoConfiguration(Subscriber<Void> subscriber) {
        // Takes no argument besides the subscriber, so the camera repository alone decides what is
        // cleared.
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.clearInfoConfiguration(), subscriber));
    }

    @Override
    public void setWiFiParams(Subscriber<Void> subscriber, CameraInfo settings) {
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.setWiFiParams(settings), subscriber));
    }

    @Override
    public void rebootCamera(Subscriber<Void> subscriber, CameraInfo cameraInfo) {
        // rebootCamera and formatStorage take a whole CameraInfo instead of a serial number and
        // digest.
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.rebootCamera(cameraInfo), subscriber));
    }

    @Override
    public void checkLiveStream(Subscriber<LiveStreamStatusResponse> subscriber,
                                CameraInfo cameraInfo) {
        // Goes to the device repository, not the camera repository, even though it takes a
        // CameraInfo.
        subscribeIO(RxExtensionsKt.standartIO(repository.checkLiveStream(cameraInfo), subscriber));
    }

    @Override
    public void setStatusTooled(Subscriber<Void> subscriber, String serialNumber, boolean isTooled) {
        // Sends the serial number and the isTooled flag to the device repository.
        subscribeIO(RxExtensionsKt.standartIO(repository.setStatusTooled(serialNumber, isTooled), subscriber));
    }

    @Override
    public void getStorageDeviceInformation(Subscriber<StorageInfoCameraResponseXml> subscriber,
                                            String serialNumber, String digest) {
        // getStorageDeviceInformation and getWiFiConnection are the read-only camera queries keyed
        // by serial number and digest. Each sends back one response object.
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.getStorageDeviceInformation(serialNumber, digest), subscriber));
    }

    @Override
    public void getWiFiConnection(Subscriber<WiFiCameraResponseXml> subscriber, String serialNumber,
                                  String digest) {
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.getWiFiConnection(serialNumber, digest), subscriber));
    }

    @Override
    public void setNetworkDHCP(Subscriber<Void> subscriber, String serialNumber, String digest) {
        // setNetworkDHCP, setSystemTime, setAudioCodec, setOsdParams and setVideocodecParams take
        // only the serial number and digest. Any values they write come from the camera
        // repository.
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.setNetworkDHCP(serialNumber, digest), subscriber));
    }

    @Override
    public void formatStorage(Subscriber<Void> subscriber, CameraInfo cameraInfo) {
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.formatStorage(cameraInfo), subscriber));
    }

    @Override
    public void setSystemTime(Subscriber<Void> subscriber, String serialNumber, String digest) {
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.setSystemTime(serialNumber, digest), subscriber));
    }

    @Override
    public void setAudioCodec(Subscriber<Void> subscriber, String serialNumber, String digest) {
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.setAudioCodec(serialNumber, digest), subscriber));
    }

    @Override
    public void setOsdParams(Subscriber<Void> subscriber, String serialNumber, String digest) {
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.setOsdParams(serialNumber, digest), subscriber));
    }

    @Override
    public void setVideocodecParams(Subscriber<Void> subscriber, String serialNumber,
                                    String digest) {
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.setVideocodecParams(serialNumber, digest), subscriber));
    }

    @Override
    public void setSmtp(Subscriber<Void> subscriber, String serialNumber, String digest, int port) {
        // The port goes through unchanged; nothing here checks its range.
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.setSmtp(serialNumber, digest, port), subscriber));
    }

    @Override
    public void setAlarmParams(Subscriber<Void> subscriber, String serialNumber, String digest,
                               String email, String idDev) {
        // email and idDev go through unchanged with the serial number and digest.
        subscribeIO(RxExtensionsKt.standartIO(cameraRepository.setAlarmParams(serialNumber, digest, email, idDev), subscriber));
    }

    @Override
    public void getOttPaymentInfo(Subscriber<PaymentOtt> subscriber) {
        // getOttPaymentInfo and setOttPaymentInfo both send a PaymentOtt. The setter passes the
        // given object to the repository and sends back the one the repository emits.
        subscribeIO(RxExtensionsKt.standartIO(repository.getOttPaymentInfo(), subscriber));
    }

    @Override
    public void setOttPaymentInfo(Subscriber<PaymentOtt> subscriber, PaymentOtt ottPaymentInfo) {
        subscribeIO(RxExtensionsKt.standartIO(repository.setOttPaymentInfo(ottPaymentInfo), subscriber));
    }

}
