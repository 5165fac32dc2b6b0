/*
 * Response root whose required diskinfo child carries the camera's storage status; call isFounded
 * on it to check whether a disk is present.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "response")
public class StorageInfoCameraResponseXml {

    @Element(name = "diskinfo")
    public DiskInfoXml diskinfo;

    public StorageInfoCameraResponseXml() {
    }
}
