/*
 * Maps an <osditem> XML element whose active, xpos and ypos children are each kept as text.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "osditem")
data class OsdItemXml @JvmOverloads constructor(
    @field:Element(name = "active")
    var active: String = "0",
    @field:Element(name = "xpos")
    var xpos: String = "0",
    @field:Element(name="ypos")
    var ypos: String = "0"
    )
