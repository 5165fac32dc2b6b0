package info.zalvirex.ss.domain.model.rest.camera_api;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

@Element
public class UpnpCameraXml {

    /**
     * 1, 0
     */
    @Element(name = "active")
    public String active = "1";

    /**
     * название upnp устройства /камеры/,
     * под которым оно будет видно в upnp-просмотрщике
     */
    @Element(name = "fname")
    public String fname = "DatchikSpokoystviya";

    /**
     * (OPTIONAL) используется для задания произвольное число правил, напр. для nat-проброса портов
     */
    @ElementList(name = "pmap", inline = true, type = PmapCameraXml.class)
    public List<PmapCameraXml> pmaplist = new ArrayList<>();

    /**
     * Always starts with two identical rules, each TCP, interport 80 and active "1"; change or
     * clear them before sending other ports.
     */
    public UpnpCameraXml() {
        PmapCameraXml first = new PmapCameraXml();
        PmapCameraXml second = new PmapCameraXml();
        // As an inline list, each rule is written as a pmap element directly under upnp.
        pmaplist.add(first);
        pmaplist.add(second);
    }
}
