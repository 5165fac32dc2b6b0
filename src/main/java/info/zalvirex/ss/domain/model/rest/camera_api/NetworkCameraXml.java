/*
 * Lenient mapping of a network interface block. Every child is optional: index, mac, name, mtu and
 * proto are strings, and ipv4 nests an Ipv4CameraXml. Unknown elements are skipped.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "network", strict = false)
public class NetworkCameraXml {

    @Element(name = "index", required = false)
    public String index;

  @Element(name = "mac", required = false)
  public String mac;

  @Element(name = "name", required = false)
  public String name;

  @Element(name = "mtu", required = false)
  public String mtu;

    @Element(name = "proto", required = false)
    public String proto;

    @Element(name = "ipv4", required = false)
    public Ipv4CameraXml ipv4;
}
