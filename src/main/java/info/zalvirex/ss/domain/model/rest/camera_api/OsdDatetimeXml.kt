/*
 * Wraps one osditem inside a datetime element, with a default item of the same three-string form.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "datetime")
data class OsdDatetimeXml(
        @field:Element(name = "osditem")
        var OsdItemXml: OsdItemXml = OsdItemXml("1", "0", "12")
)
