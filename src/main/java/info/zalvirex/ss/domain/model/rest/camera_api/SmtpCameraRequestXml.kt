/*
 * Serializes as a <request> root holding one <smtp> element, which defaults to SmtpXml().
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "request")
class SmtpCameraRequestXml (
    @field:Element(name = "smtp")
    var smtp: SmtpXml = SmtpXml()
)
