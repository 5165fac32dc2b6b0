/*
 * Contract for reading, replacing and clearing the locally stored camera record.
 * CameraLocalStorage implements it with Realm.
 */
package info.zalvirex.ss.domain.repositories.camera.local;

import info.zalvirex.ss.domain.model.data.CameraInfo;
import info.zalvirex.ss.domain.repositories.common.local.ILocalStorage;

public interface ICameraLocalStorage extends ILocalStorage {

	CameraInfo getCameraWithStateSetting();

	CameraInfo updateCameraInfo(CameraInfo cameraInfo);

	void clearInfoConfiguration();
}
