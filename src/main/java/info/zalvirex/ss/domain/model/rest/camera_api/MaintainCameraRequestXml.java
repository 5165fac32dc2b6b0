/*
 * Request root that wraps a maintain element; the constructor creates it, so its operation type
 * defaults to reboot, "0".
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "request")
public class MaintainCameraRequestXml {
    @Element(name = "maintain")
    public MaintainCameraXml maintain;

    public MaintainCameraRequestXml() {
        this.maintain = new MaintainCameraXml();
    }
}
