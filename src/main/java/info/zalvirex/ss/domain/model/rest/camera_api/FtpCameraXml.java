/*
 * Simple XML ftp element with the camera's FTP settings; every field is a string, and every
 * element is declared required.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ftp")
public class FtpCameraXml {
    @Element(name = "host")
    public String host;

    @Element(name = "port")
    public String port;

    @Element(name = "username")
    public String username;

    @Element(name = "password")
    public String password;

    @Element(name = "anonymous")
    public String anonymous;

    @Element(name = "resume")
    public String resume;

    @Element(name = "rpath")
    public String rpath;

    /**
     * Presets host, port 21, anonymous "0", resume "1" and rpath "/". Username and password stay
     * null until a caller assigns them.
     */
    public FtpCameraXml() {
        host = "ftp.example";
        port = "21";
        anonymous = "0";
        resume = "1";
        rpath = "/";
    }
}
