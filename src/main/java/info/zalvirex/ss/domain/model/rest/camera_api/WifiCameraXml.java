/*
 * Simple XML access point element, used for requests and also nested in netstat replies; auth and
 * alg default to "3", while password and signal may be absent.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "wifiap")
public class WifiCameraXml {

    @Element(name = "essid")
    public String essid;

    @Element(name = "auth")
    public String auth = "3";

    @Element(name = "alg")
    public String alg = "3";

    @Element(name = "password", required = false)
    public String password;

    @Element(name = "signal", required = false)
    public String signal;
}
