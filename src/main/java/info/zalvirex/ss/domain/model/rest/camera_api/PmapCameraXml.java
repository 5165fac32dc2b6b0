/*
 * Simple XML pmap rule, one entry of UpnpCameraXml's list. By default it is active "1", uses
 * protocol "0" (TCP), maps internal port 80 and sends status "1".
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "pmap")
public class PmapCameraXml {


    /**
     * Значение,		Описание
     * 1,			Удаление записи и освобождение порта
     * 0,			Удаление записи
     */
    @Element(name = "active")
    public String active = "1";

    /**
     * Значение,		Описание
     * 0,			TCP
     * 1,			UDP
     */
    @Element(name = "protocol")
    public String protocol = "0";

    @Element(name = "interport")
    public String interport = "80";

    /**
     * Has no default, so the external port stays null until set; because it is optional, the
     * element may be absent.
     */
    @Element(name = "exterport", required = false)
    public String exterport;

    @Element(name = "status", required = false)
    public String status = "1";
}
