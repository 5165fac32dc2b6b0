/*
 * Request root that wraps one upnp element, prefilled with two default pmap rules.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "request")
public class UpnpCameraRequestXml {

    @Element(name = "upnp")
    public UpnpCameraXml upnp = new UpnpCameraXml();

}
