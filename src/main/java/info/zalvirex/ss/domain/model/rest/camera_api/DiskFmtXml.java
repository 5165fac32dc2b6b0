/*
 * Simple XML diskfmt element for a format request; disk and fmt both default to "0", so a new
 * instance asks for the default disk and format.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "diskfmt")
public class DiskFmtXml {

    /**
     * 0 - <default>
     * 1 –  /cowa3/
     */
    @Element(name = "disk")
    public String disk = "0";


    /**
     * 0 - по умолчанию
     */
    @Element(name = "fmt")
    public String fmt = "0";


}
