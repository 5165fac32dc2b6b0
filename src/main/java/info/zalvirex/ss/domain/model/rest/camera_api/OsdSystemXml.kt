/*
 * Wraps one <osditem> element inside a <system> root for Simple XML.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * With no argument, the nested item holds active "0", xpos "650" and ypos "12".
 */
@Root(name = "system")
data class OsdSystemXml constructor(
    @field:Element(name = "osditem")
    var OsdItemXml: OsdItemXml = OsdItemXml("0", "650", "12")
    )
