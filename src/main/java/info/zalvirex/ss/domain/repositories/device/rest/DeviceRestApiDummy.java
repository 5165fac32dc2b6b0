/*
 * Implements IDeviceRestApi without network access, answering from in-memory data steered by three
 * public fields. idCurrentUser decides whether getUserDevices yields a fixed one-camera list or an
 * error, serverError makes pingDevice fail, and pingCounter carries ping state between calls so
 * the online flag changes over successive pings. The security toggles complete without emitting,
 * and setCameraName only checks that a name is present.
 */
package info.zalvirex.ss.domain.repositories.device.rest;

import android.os.SystemClock;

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
import info.zalvirex.ss.domain.repositories.common.exceptions.RepositoryException;
import info.zalvirex.ss.domain.repositories.common.rest.BaseResponse;
import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.LiveStreamUrlResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class DeviceRestApiDummy implements IDeviceRestApi {

    /**
     * When true, pingDevice emits an error before reading or changing pingCounter.
     */
    public boolean serverError;
    /**
     * Counts pings answered as offline since the last online answer; pingDevice resets it to 0
     * when it reports online.
     */
    public int pingCounter;
    /**
     * Starts at -1, so getUserDevices errors until a caller sets it to 1.
     */
    public int idCurrentUser = -1;

    @Override
    public void cancelAllRequests() {

    }

    @Override
    public Observable<CameraPasswordResponse> getEncryptedPassword(int settingsId) {
        return null;
    }

    @Override
    public Observable<Void> activateSecurity(int cameraId) {
        // Completes at once without emitting an item, as deactivateSecurity does.
        return Observable.empty();
    }

    @Override
    public Observable<Void> updateDetectionSettings(int userId, int deviceId, UserSettingsRequest settings) {
        return null;
    }

    @Override
    public Observable<PaymentOtt> getOttPaymentInfo(int userId) {
        return null;
    }

    @Override
    public Observable<PaymentOtt> setOttPaymentInfo(int userId, PaymentOtt paymentOtt) {
        return null;
    }

    @Override
    public Observable<Void> deactivateSecurity(int cameraId) {
        return Observable.empty();
    }

    @Override
    public Observable<SettingsCameraResponse> getDeviceSettings(int idCamera) {
        return null;
    }

    @Override
    public Observable<SettingsCameraResponse> addDevice(DeviceAddRequestRest deviceAddRequestRest) {
        return null;
    }

    @Override
    public Observable<LiveStreamUrlResponse> getStreamPlaylist(int id) {
        return null;
    }

    @Override
    public Observable<Void> setStatusTooled(DeviceTolledRequest deviceTolledRequest) {
        return null;
    }

    @Override
    public Observable<Device> getDevice(int id) {
        return null;
    }

    @Override
    public Observable<Device> getDeviceByUser() {
        return null;
    }

    @Override
    public Observable<LiveStreamStatusResponse> checkLiveStream(CheckDeviceLiveRequest url) {
        return null;
    }

    @Override
    public Observable<BaseResponse> updateDevice(DeviceUpdateRequestRest deviceUpdateRequestRest) {
        return null;
    }

    @Override
    public Observable<List<Device>> getUserDevices() {
        if (idCurrentUser == 1) {
            List<Device> cameras = new ArrayList<>(1);
            Device deviceMockup = new Device();
            deviceMockup.setEnabled(true);
            deviceMockup.setHomeLat(40.0f);
            deviceMockup.setName("Test Camera");
            deviceMockup.setStreamUrl("rtsp://203.0.113.10:554/datchik/datchik1");
            deviceMockup.setId(200300);
            cameras.add(deviceMockup);
            return Observable.just(cameras);
        } else {
            return Observable.error(new RepositoryException("User haven't devices"));
        }
    }

    @Override
    public Observable<PingResponseRest> pingDevice() {
        if (serverError) return Observable.error(new RepositoryException("Backend Fuckup Exception"));
        System.out.println("rest counter in backend " + pingCounter);

        final PingResponseRest response = new PingResponseRest();
        response.setDeviceId(1);

        // Device reports online only after several pings
        if (pingCounter <= 3) {
            pingCounter++;
        } else {
            pingCounter = 0;
            response.setOnline(true);
        }
        // The one-second sleep runs on whichever thread subscribes, before the single response and
        // completion are emitted.
        return Observable.create(new Observable.OnSubscribe<PingResponseRest>() {
            @Override
            public void call(Subscriber<? super PingResponseRest> subscriber) {
                SystemClock.sleep(1000);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Void> setCameraName(int cameraId, SetDeviceNameRest name) {
        // A null name yields a RepositoryException; otherwise the Observable completes without
        // emitting.
        if (name.getName() == null) return Observable.error(new RepositoryException("Invalid user name"));
        return Observable.empty();
    }

    @Override
    public Observable<Device> switchDevice(int id, DeviceEnabledRequest body) {
        return null;
    }

    @Override
    public Observable<Void> deleteCamera(int idCamera) {
        return null;
    }

    @Override
    public Observable<List<DeviceStatusResponse>> getDevicesStatus(double lat, double lng) {
        return null;
    }
}
