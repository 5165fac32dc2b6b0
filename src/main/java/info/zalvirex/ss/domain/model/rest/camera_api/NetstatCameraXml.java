/*
 * Lenient netstat block: link and wifiap are required, network is optional, and strict = false
 * ignores any unknown elements.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "netstat", strict = false)
public class NetstatCameraXml {
    @Element(name = "link")
    public String link;

    @Element(name = "network", required = false)
    public NetworkCameraXml network;

    @Element(name = "wifiap")
    public WifiCameraXml wifiap;
}
