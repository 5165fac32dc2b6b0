/*
 * Wraps one osditem inside a custom element, defaulting to an item built from three strings.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "custom")
data class OsdCustomXml(
        @field:Element(name = "osditem")
        var OsdItemXml: OsdItemXml = OsdItemXml("0", "950", "12")
)
