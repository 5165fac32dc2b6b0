/*
 * Request root that wraps one diskfmt element, prefilled with the default disk and format values.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "request")
public class FormatStorageCameraRequestXml {

    @Element(name = "diskfmt")
    public DiskFmtXml diskfmt = new DiskFmtXml();
}
