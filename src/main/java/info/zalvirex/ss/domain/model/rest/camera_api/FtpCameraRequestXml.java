/*
 * Request root that wraps one ftp element built with FtpCameraXml's defaults; its username and
 * password start null.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "request")
public class FtpCameraRequestXml {

    @Element(name = "ftp")
    public FtpCameraXml ftp = new FtpCameraXml();

    public FtpCameraRequestXml() {
    }
}
