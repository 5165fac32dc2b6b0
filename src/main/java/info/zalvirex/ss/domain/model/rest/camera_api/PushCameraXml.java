/*
 * push element that is active by default, with tsection "0-86400"; url has no default and stays
 * null until assigned.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;

@Element
public class PushCameraXml {

    @Element(name = "active")
    public String active = "1";


    @Element(name = "tsection")
    public String tsection = "0-86400";


    @Element(name = "url")
    public String url;

}
