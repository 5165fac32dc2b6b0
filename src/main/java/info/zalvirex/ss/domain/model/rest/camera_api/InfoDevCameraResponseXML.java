/*
 * Response root whose single required devinfo child is parsed into DevInfoXml.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "response")
public class InfoDevCameraResponseXML {

    @Element(name = "devinfo")
    public DevInfoXml devinfo;

}
