/*
 * Caches devices in the default Realm database and ties each record to the user from
 * Utils.getCurrentUser through its userId. Writes stamp that id onto incoming Device objects
 * before mapping them with DeviceExtensionsKt, and reads filter by it and map back to data
 * objects. Each method opens its own Realm in try-with-resources, so the instance is closed before
 * returning; all but updateDeviceLiveUrl log and return early when there is no current user.
 */
package info.zalvirex.ss.domain.repositories.device.local;

import info.zalvirex.ss.common.Utils;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.extensions.DeviceExtensionsKt;
import info.zalvirex.ss.domain.model.realm.DeviceRealm;
import info.zalvirex.ss.domain.repositories.common.local.realm.BaseLocalStorageRealm;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class DeviceLocalStorageRealm extends BaseLocalStorageRealm implements IDeviceLocalStorage {

    @Override
    public synchronized void addDevices(final List<Device> devices) {
        final User currentUser = Utils.getCurrentUser();
        if (currentUser == null){
            logE("addDevices -> Failed execute method. Current user is null");
            return;
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Detach all stored devices from any user before binding the new ones
                    RealmResults<DeviceRealm> deviceRealms = realm.where(DeviceRealm.class).findAll();
                    for (int i = 0; i < deviceRealms.size(); i++) {
                        deviceRealms.get(i).setUserId(0);
                    }
                    realm.copyToRealmOrUpdate(deviceRealms);
                    for (Device device : devices) {
                        device.setUserId(currentUser.getId());
                    }
                    realm.copyToRealmOrUpdate(DeviceExtensionsKt.map2RealmList(devices));
                }
            });
        }
    }

    @Override
    public synchronized Device getDevice(int id) {
        final User currentUser = Utils.getCurrentUser();
        if (currentUser == null){
            logE("getDevice -> Failed execute method. Current user is null");
            return null;
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            DeviceRealm deviceRealm = realm.where(DeviceRealm.class)
                    .equalTo("id", id)
                    .equalTo("userId", currentUser.getId())
                    .findFirst();
            if (deviceRealm == null) {
                return null;
            }
            return DeviceExtensionsKt.map2data(realm.copyFromRealm(deviceRealm));
        }
    }

    @Override
    public void addDevice(Device device) {
        final User currentUser = Utils.getCurrentUser();
        if (currentUser == null){
            logE("addDevice -> Failed execute method. Current user is null");
            return;
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            // The owner is set on the caller's object before mapping; copyToRealmOrUpdate
            // overwrites any record with the same primary key.
            device.setUserId(currentUser.getId());
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(DeviceExtensionsKt.map2realm(device));
            realm.commitTransaction();
        }
    }

    @Override
    public void updateDeviceLiveUrl(int deviceId, String url) {
        try (Realm realm = Realm.getDefaultInstance()) {
            DeviceRealm deviceRealm = realm.where(DeviceRealm.class).equalTo("id", deviceId).findFirst();
            if (deviceRealm != null) {
                realm.beginTransaction();
                deviceRealm.setStreamUrl(url);
                realm.commitTransaction();
            }
        }
    }

    @Override
    public List<Device> getUserDevices() {
        final User currentUser = Utils.getCurrentUser();
        if (currentUser == null){
            logE("getUserDevices -> Failed execute method. Current user is null");
            return null;
        }
        List<Device> realmResults;
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realmResults = DeviceExtensionsKt.map2DataList(realm.where(DeviceRealm.class)
                            .equalTo("userId", currentUser.getId())
                            .findAll()
            );
            realm.commitTransaction();
        }
        return realmResults;
    }
}
