/*
 * Response root with a required netstat child that holds link, network and access point data.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "response")
public class WiFiCameraResponseXml {

    @Element(name = "netstat")
    public NetstatCameraXml netstat;
}
