/*
 * rtmp element that nests a default push block, with its port string preset to "1935".
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;

@Element
public class RtmpCameraXml {
    @Element(name = "push")
    public PushCameraXml push = new PushCameraXml();
    @Element(name = "port")
    public String port = "1935";
}
