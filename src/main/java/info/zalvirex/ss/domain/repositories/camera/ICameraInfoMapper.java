/*
 * Declares two-way conversion between the CameraInfo data model and its CameraInfoRealm storage
 * form.
 */
package info.zalvirex.ss.domain.repositories.camera;

import info.zalvirex.ss.domain.model.data.CameraInfo;
import info.zalvirex.ss.domain.model.realm.CameraInfoRealm;

public interface ICameraInfoMapper {
    CameraInfoRealm data2realm(CameraInfo data);

    CameraInfo realm2data(CameraInfoRealm realm);
}
