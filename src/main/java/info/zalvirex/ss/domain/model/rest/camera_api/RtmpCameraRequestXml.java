/*
 * Request root that wraps one rtmp element, holding a default push block and port 1935.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "request")
public class RtmpCameraRequestXml {
    @Element(name = "rtmp")
    public RtmpCameraXml rtmp = new RtmpCameraXml();
}
