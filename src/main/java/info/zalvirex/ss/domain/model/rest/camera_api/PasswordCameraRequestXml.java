/*
 * Request root that wraps one user element, built with the name admin, group "0" and "-1" permits.
 */
package info.zalvirex.ss.domain.model.rest.camera_api;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "request")
public class PasswordCameraRequestXml {

    @Element(name = "user")
    public UserCameraXml user = new UserCameraXml();

}
