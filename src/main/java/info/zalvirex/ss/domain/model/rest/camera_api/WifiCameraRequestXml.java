/*
 * Request root whose wifi element holds WifiCameraXml, with auth and alg preset to "3".
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "request")
public class WifiCameraRequestXml {

    @Element(name = "wifi")
    public WifiCameraXml wifi = new WifiCameraXml();
}
