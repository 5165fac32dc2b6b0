/*
 * Lenient Simple XML mapping of an ipv4 block: strict = false skips unknown elements, and every
 * field is optional.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "ipv4", strict = false)
public class Ipv4CameraXml {

    @Element(name = "mode", required = false)
    public String mode;

    @Element(name = "ip", required = false)
    public String ip;

    @Element(name = "mask", required = false)
    public String mask;

    @Element(name = "gateway", required = false)
    public String gateway;

    /**
     * Inline list: repeated dns elements sit directly under ipv4 and are collected in order, and
     * the list stays null when there are none.
     */
    @ElementList(name = "dns", entry = "dns", inline = true, type = String.class, required = false)
    public List<String> dns;
}
