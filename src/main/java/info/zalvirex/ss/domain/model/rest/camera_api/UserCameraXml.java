/*
 * user element for the camera account, defaulting to name admin, group "0" and "-1" permits;
 * password has no default and stays null until assigned.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "user")
public class UserCameraXml {

    @Element(name = "name")
    public String name = "admin";

    @Element(name = "password")
    public String password;

    @Element(name = "group")
    public String group = "0";

    @Element(name = "permit")
    public PermitCameraXml permit = new PermitCameraXml();

}
