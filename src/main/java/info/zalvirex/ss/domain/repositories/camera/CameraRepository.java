/*
 * Implements the camera repository by turning each call into an RxJava Observable over two
 * collaborators: the REST client, which talks to a camera at a given IP address, and local
 * storage, which holds the CameraInfo record of the camera being configured. Setter methods build
 * a request XML object when they are called, fill in only the fields taken from their arguments,
 * and hand it to the REST client. Local-storage methods defer their work until subscription.
 * setWiFiParams joins both paths and saves locally only after the camera call completes.
 */
package info.zalvirex.ss.domain.repositories.camera;

import android.util.Base64;

import info.zalvirex.ss.domain.common.RxExtensionsKt;
import info.zalvirex.ss.domain.model.data.CameraInfo;
import info.zalvirex.ss.domain.model.rest.camera_api.AlarmParamsCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.AudioCodecCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.FormatStorageCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.InfoDevCameraResponseXML;
import info.zalvirex.ss.domain.model.rest.camera_api.MaintainCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.NetworkParametersCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.OsdCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.PasswordCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.RtmpCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.SettingsCameraResponse;
import info.zalvirex.ss.domain.model.rest.camera_api.SmtpCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.StorageInfoCameraResponseXml;
import info.zalvirex.ss.domain.model.rest.camera_api.SystemTimeCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.UpnpCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.VideoCodecCameraRequestXml;
import info.zalvirex.ss.domain.model.rest.camera_api.WiFiCameraResponseXml;
import info.zalvirex.ss.domain.model.rest.camera_api.WifiCameraRequestXml;
import info.zalvirex.ss.domain.repositories.camera.local.ICameraLocalStorage;
import info.zalvirex.ss.domain.repositories.camera.rest.ICameraRestApi;
import info.zalvirex.ss.domain.repositories.common.BaseRepository;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public class CameraRepository extends BaseRepository implements ICameraRepository {

    /**
     * Source of every camera HTTP call; each REST observable is created as soon as the repository
     * method runs, then wrapped by RxExtensionsKt.defaultObservable.
     */
    private ICameraRestApi restApi;
    /**
     * Holds the saved CameraInfo record; it is read and written only inside subscription
     * callbacks, so nothing touches it until an Observable from this class is subscribed.
     */
    private ICameraLocalStorage localStorage;

    public CameraRepository(ICameraRestApi restApi, ICameraLocalStorage localStorage) {
        this.restApi = restApi;
        this.localStorage = localStorage;
    }

    @Override
    public Observable<InfoDevCameraResponseXML> getCameraInfo(String ipAddressCamera, String username) {
        return RxExtensionsKt.defaultObservable(restApi.getCameraInfo(ipAddressCamera, username));
    }

    @Override
    public Observable<Void> clearInfoConfiguration() {
        // The clear runs on subscription, not at call time, and the stream completes with no
        // items; unlike the other methods, it is returned without
        // RxExtensionsKt.defaultObservable.
        Observable<Void> observable = Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                localStorage.clearInfoConfiguration();
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    @Override
    public Observable<Void> setPasswordForCamera(String ipAddressCamera, String userName, String password) {
        // Base64.DEFAULT ends its output with a newline, so the password "abc" goes into the
        // request as "YWJj\n". A null password throws here, synchronously, before any Observable
        // exists.
        String encodingPassword = "";
        try {
            encodingPassword = Base64.encodeToString(password.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        PasswordCameraRequestXml data = new PasswordCameraRequestXml();
        data.user.password = encodingPassword;
        return RxExtensionsKt.defaultObservable(restApi.setPasswordForCamera(ipAddressCamera, userName, data));
    }

    @Override
    public Observable<Void> setPortsForCamera(String ipAddressCamera, String userName, SettingsCameraResponse data) {
        UpnpCameraRequestXml upnpCameraRequestXml = new UpnpCameraRequestXml();
        // Relies on a new UpnpCameraRequestXml having at least two pmaplist entries: entry 0 gets
        // data.port and entry 1 gets data.rstpPort. A shorter list throws
        // IndexOutOfBoundsException at call time.
        upnpCameraRequestXml.upnp.pmaplist.get(0).exterport = data.port;
        upnpCameraRequestXml.upnp.pmaplist.get(1).exterport = data.rstpPort;
        return RxExtensionsKt.defaultObservable(restApi.setPortsForCamera(ipAddressCamera, userName, upnpCameraRequestXml));
    }

    @Override
    public Observable<Void> setRtmp(String ipAddressCamera, String userName, SettingsCameraResponse data) {
        RtmpCameraRequestXml rtmpCameraRequestXml = new RtmpCameraRequestXml();
        // Only the push URL is taken from data; every other RTMP field keeps the request class's
        // default.
        rtmpCameraRequestXml.rtmp.push.url = data.rtmpUrl;
        return RxExtensionsKt.defaultObservable(restApi.setRtmp(ipAddressCamera, userName, rtmpCameraRequestXml));
    }

    @Override
    public Observable<CameraInfo> getCameraWithStateSetting() {
        return RxExtensionsKt.defaultObservable(Observable.create(new Observable.OnSubscribe<CameraInfo>() {
            @Override
            public void call(Subscriber<? super CameraInfo> subscriber) {
                CameraInfo cameraWithStateSetting = localStorage.getCameraWithStateSetting();
                // A missing record is reported as onError with a NullPointerException rather than
                // as an empty stream, so subscribers detect "no saved camera" through the error
                // path.
                if (cameraWithStateSetting != null) {
                    subscriber.onNext(cameraWithStateSetting);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new NullPointerException());
                }
            }
        }));
    }

    @Override
    public Observable<CameraInfo> updateCameraInfo(final CameraInfo cameraInfo) {
        return RxExtensionsKt.defaultObservable(Observable.create(new Observable.OnSubscribe<CameraInfo>() {
            @Override
            public void call(Subscriber<? super CameraInfo> subscriber) {
                // Emits whatever localStorage.updateCameraInfo returns, which need not be the
                // argument itself, and the write happens only on subscription.
                subscriber.onNext(localStorage.updateCameraInfo(cameraInfo));
                subscriber.onCompleted();
            }
        }));
    }

    @Override
    public Observable<Void> setWiFiParams(final CameraInfo cameraInfo) {
        WifiCameraRequestXml wifiCameraRequestXml = new WifiCameraRequestXml();
        wifiCameraRequestXml.wifi.essid = cameraInfo.getSsid();
        wifiCameraRequestXml.wifi.password = cameraInfo.getWifiPassword();
        // The record is saved locally only from doOnCompleted, so if the Wi-Fi call errors, local
        // storage keeps its previous values. The stored password is passed as the second REST
        // argument, where the string-based methods pass a user name.
        return RxExtensionsKt.defaultObservable(
                restApi.setWiFiParams(cameraInfo.getIpAddress(), cameraInfo.getPassword(), wifiCameraRequestXml)
                        .doOnCompleted(
                                new Action0() {
                                    @Override
                                    public void call() {
                                        localStorage.updateCameraInfo(cameraInfo);
                                    }
                                }));
    }

    @Override
    public Observable<Void> rebootCamera(CameraInfo cameraWithStateSetting) {
        // Sends a MaintainCameraRequestXml with nothing set here, so the body is whatever that
        // class builds by default. As in formatStorage, the address and the second argument come
        // from the passed CameraInfo.
        MaintainCameraRequestXml maintainCameraRequestXml = new MaintainCameraRequestXml();
        return RxExtensionsKt.defaultObservable(restApi.rebootCamera(cameraWithStateSetting.getIpAddress(), cameraWithStateSetting.getPassword(), maintainCameraRequestXml));
    }

    @Override
    public Observable<StorageInfoCameraResponseXml> getStorageDeviceInformation(String ipAddressCamera, String userName) {
        return RxExtensionsKt.defaultObservable(restApi.getStorageDeviceInformation(ipAddressCamera, userName));
    }

    @Override
    public Observable<WiFiCameraResponseXml> getWiFiConnection(String ipAddressCamera, String userName) {
        return RxExtensionsKt.defaultObservable(restApi.getWiFiConnection(ipAddressCamera, userName));
    }

    @Override
    public Observable<Void> setNetworkDHCP(String ipAddressCamera, String userName) {
        // Sends the default NetworkParametersCameraRequestXml unchanged; no network values come
        // from the arguments.
        NetworkParametersCameraRequestXml networkParametersCameraRequestXml = new NetworkParametersCameraRequestXml();
        return RxExtensionsKt.defaultObservable(restApi.setNetworkDHCP(ipAddressCamera, userName, networkParametersCameraRequestXml));
    }

    @Override
    public Observable<Void> formatStorage(CameraInfo cameraWithStateSetting) {
        // Sends a default FormatStorageCameraRequestXml, with the IP address and password read
        // from the passed CameraInfo at call time.
        FormatStorageCameraRequestXml formatStorageCameraRequestXml = new FormatStorageCameraRequestXml();
        return RxExtensionsKt.defaultObservable(restApi.formatStorage(cameraWithStateSetting.getIpAddress(), cameraWithStateSetting.getPassword(), formatStorageCameraRequestXml));
    }

    @Override
    public Observable<Void> setSystemTime(String ipAddressCamera, String userName) {
        SystemTimeCameraRequestXml systemTimeCameraRequestXml = new SystemTimeCameraRequestXml();
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
        // uses the device time zone, Western digits and no zone suffix, so the camera gets local
        // wall-clock time as, for example, 14:05:09 written as "...T14:05:09".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // The timestamp is taken when setSystemTime is called, not when the Observable is
        // subscribed, so a late subscription sends an older time.
        String date = dateFormat.format(new Date());
        systemTimeCameraRequestXml.getSystemTimeXml().setDatetime(date);
        return RxExtensionsKt.defaultObservable(restApi.setSystemTime(ipAddressCamera, userName, systemTimeCameraRequestXml));
    }

    @Override
    public Observable<Void> setAudioCodec(String ipAddressCamera, String userName) {
        // Sends the default audio codec request unchanged; only the target camera varies with the
        // arguments.
        AudioCodecCameraRequestXml audioCodecCameraRequestXml = new AudioCodecCameraRequestXml();
        return RxExtensionsKt.defaultObservable(restApi.setAudioCodec(ipAddressCamera, userName, audioCodecCameraRequestXml));
    }

    @Override
    public Observable<Void> setOsdParams(String ipAddressCamera, String userName) {
        // Sends the default OSD request unchanged; no overlay values come from the arguments.
        OsdCameraRequestXml osdCameraRequestXml = new OsdCameraRequestXml();
        return RxExtensionsKt.defaultObservable(restApi.setOsdParams(ipAddressCamera, userName, osdCameraRequestXml));
    }

    @Override
    public Observable<Void> setVideocodecParams(String ipAddressCamera, String userName) {
        // Sends the default video codec request unchanged; no codec values come from the
        // arguments.
        VideoCodecCameraRequestXml videoCodecCameraRequestXml = new VideoCodecCameraRequestXml();
        return RxExtensionsKt.defaultObservable(restApi.setVideocodecParams(ipAddressCamera, userName, videoCodecCameraRequestXml));
    }

    @Override
    public Observable<Void> setSmtp(String ipAddressCamera, String userName, int serialNumber) {
        SmtpCameraRequestXml smtpCameraRequestXml = new SmtpCameraRequestXml();
        smtpCameraRequestXml.getSmtp().setSender(String.valueOf(serialNumber) + "@smtp.example");
        return RxExtensionsKt.defaultObservable(restApi.setSmtp(ipAddressCamera, userName, smtpCameraRequestXml));
    }

    @Override
    public Observable<Void> setAlarmParams(String ipAddressCamera, String userName, String motionExist, String active) {
        AlarmParamsCameraRequestXml alarmParamsCameraRequestXml = new AlarmParamsCameraRequestXml();
        // Only active goes into the request body; motionExist is passed to the REST call as a
        // separate argument.
        alarmParamsCameraRequestXml.getAlarmevt().setActive(active);
        return RxExtensionsKt.defaultObservable(restApi.setAlarmParams(ipAddressCamera, userName, motionExist, alarmParamsCameraRequestXml));
    }
}
