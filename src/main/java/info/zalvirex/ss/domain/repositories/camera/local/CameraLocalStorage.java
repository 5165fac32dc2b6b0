/*
 * Keeps the camera record in the default Realm and converts it to and from the plain camera object
 * through the injected mapper. Each method opens its own Realm in try-with-resources, so the
 * instance is closed on return. An update replaces all stored records in one transaction.
 */
package info.zalvirex.ss.domain.repositories.camera.local;

import info.zalvirex.ss.domain.model.data.CameraInfo;
import info.zalvirex.ss.domain.model.realm.CameraInfoRealm;
import info.zalvirex.ss.domain.repositories.camera.ICameraInfoMapper;
import info.zalvirex.ss.domain.repositories.common.local.realm.BaseLocalStorageRealm;

import io.realm.Realm;

public class CameraLocalStorage extends BaseLocalStorageRealm
		implements ICameraLocalStorage {

	ICameraInfoMapper mapper;

	public CameraLocalStorage(ICameraInfoMapper mapper) {

		this.mapper = mapper;
	}

	@Override
	public CameraInfo getCameraWithStateSetting() {
		try (Realm realm = Realm.getDefaultInstance()) {

			CameraInfoRealm infoRealm = realm
					.where(CameraInfoRealm.class)
					.findFirst();
			// copyFromRealm detaches the record, so the mapper's result stays usable after the
			// Realm closes. An empty table yields null.
			return infoRealm != null
					? mapper.realm2data(realm.copyFromRealm(infoRealm))
					: null;
		}
	}

	@Override
	public CameraInfo updateCameraInfo(CameraInfo cameraInfo) {
		try (Realm realm = Realm.getDefaultInstance()) {
			realm.beginTransaction();
			// Every stored record is removed first, so after commit the table holds only the one
			// just written.
			realm.delete(CameraInfoRealm.class);
			CameraInfoRealm infoRealm =
					realm.copyToRealmOrUpdate(mapper.data2realm(cameraInfo));
			realm.copyFromRealm(infoRealm);
			realm.commitTransaction();

			// Returns the caller's object, not a copy read back from Realm.
			return cameraInfo;
		}
	}

	@Override
	public void clearInfoConfiguration() {
		try (Realm realm = Realm.getDefaultInstance()) {
			realm.beginTransaction();
			realm.delete(CameraInfoRealm.class);
			realm.commitTransaction();
		}
	}
}
