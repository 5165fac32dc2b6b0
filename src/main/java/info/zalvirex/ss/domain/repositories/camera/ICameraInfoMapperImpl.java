/*
 * Converts camera records between the CameraInfo data model and the CameraInfoRealm storage model
 * by copying fields one by one through getters and setters. Both directions copy the same sixteen
 * fields and map null to null, so a round trip keeps every copied value.
 */
package info.zalvirex.ss.domain.repositories.camera;

import info.zalvirex.ss.domain.model.data.CameraInfo;
import info.zalvirex.ss.domain.model.realm.CameraInfoRealm;

public class ICameraInfoMapperImpl implements ICameraInfoMapper {

    @Override
    public CameraInfo realm2data(CameraInfoRealm realm) {
        // A null input yields null rather than an empty CameraInfo, so callers must null-check the
        // result.
        if (realm == null) {
            return null;
        }
        // A field added to CameraInfo or CameraInfoRealm must be copied here and in data2realm, or
        // it is dropped on every save and load.
        CameraInfo cameraInfo = new CameraInfo();
        cameraInfo.setSerialNumber(realm.getSerialNumber());
        cameraInfo.setIpAddress(realm.getIpAddress());
        cameraInfo.setUserName(realm.getUserName());
        cameraInfo.setPassword(realm.getPassword());
        cameraInfo.setFtpLogin(realm.getFtpLogin());
        cameraInfo.setFtpPassword(realm.getFtpPassword());
        cameraInfo.setPort(realm.getPort());
        cameraInfo.setRstpPort(realm.getRstpPort());
        cameraInfo.setRtmpUrl(realm.getRtmpUrl());
        cameraInfo.setStreamUrl(realm.getStreamUrl());
        cameraInfo.setSsid(realm.getSsid());
        cameraInfo.setWifiPassword(realm.getWifiPassword());
        cameraInfo.setCurrentStep(realm.getCurrentStep());
        cameraInfo.setStateConfiguredStorage(realm.getStateConfiguredStorage());
        cameraInfo.setIdDevice(realm.getIdDevice());
        cameraInfo.setLogs(realm.getLogs());
        return cameraInfo;
    }

    @Override
    public CameraInfoRealm data2realm(CameraInfo cameraInfo) {
        if (cameraInfo == null) {
            return null;
        }
        // Builds a new CameraInfoRealm on each call; the input object is only read, never changed.
        CameraInfoRealm realm = new CameraInfoRealm();
        realm.setSerialNumber(cameraInfo.getSerialNumber());
        realm.setIpAddress(cameraInfo.getIpAddress());
        realm.setUserName(cameraInfo.getUserName());
        realm.setPassword(cameraInfo.getPassword());
        realm.setFtpLogin(cameraInfo.getFtpLogin());
        realm.setFtpPassword(cameraInfo.getFtpPassword());
        realm.setPort(cameraInfo.getPort());
        realm.setRstpPort(cameraInfo.getRstpPort());
        realm.setRtmpUrl(cameraInfo.getRtmpUrl());
        realm.setStreamUrl(cameraInfo.getStreamUrl());
        realm.setSsid(cameraInfo.getSsid());
        realm.setWifiPassword(cameraInfo.getWifiPassword());
        realm.setCurrentStep(cameraInfo.getCurrentStep());
        realm.setStateConfiguredStorage(cameraInfo.getStateConfiguredStorage());
        realm.setIdDevice(cameraInfo.getIdDevice());
        realm.setLogs(cameraInfo.getLogs());
        return realm;
    }
}
