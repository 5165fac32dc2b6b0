/*
 * Holds an ipv4 XML element as five string child elements, so values pass through unparsed.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "ipv4")
data class NetworkIPv4CameraXml @JvmOverloads constructor(
        @field:Element(name = "mode")
        var mode: String = "1",

        @field:Element(name = "ip")
        var ip: String = "",

        @field:Element(name = "mask")
        var mask: String = "",

        @field:Element(name = "gateway")
        var gateway: String = "",

        @field:Element(name = "dns")
        var dns: String = "192.168.1.1"

)
