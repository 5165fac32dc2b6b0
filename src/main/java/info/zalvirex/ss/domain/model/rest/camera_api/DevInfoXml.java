/*
 * Simple XML mapping of a camera's devinfo element. Manufacture, model, name and seqno are
 * required, while uuid, hardver, softver and qrcode may be absent.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "devinfo")
public class DevInfoXml {
    @Element(name = "manufacture")
    public String manufacture;

    @Element(name = "model")
    public String model;

    @Element(name = "name")
    public String name;

    /**
     * An optional element that is missing leaves its field null, whereas a missing required
     * element makes parsing fail.
     */
    @Element(name = "uuid", required = false)
    public String uuid;

    @Element(name = "seqno")
    public String seqno;

    @Element(name = "hardver", required = false)
    public String hardver;

    @Element(name = "softver", required = false)
    public String softver;

    @Element(name = "qrcode", required = false)
    public String qrcode;
}
