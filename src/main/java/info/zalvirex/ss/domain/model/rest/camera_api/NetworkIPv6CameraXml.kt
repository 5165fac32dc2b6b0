/*
 * Holds an ipv6 XML element as five string children, with prefixlen in the place where ipv4 has
 * mask.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "ipv6")
data class NetworkIPv6CameraXml @JvmOverloads constructor(
        @field:Element(name = "mode")
        var mode: String = "0",

        @field:Element(name = "ip")
        var ip: String = "::",

        @field:Element(name = "prefixlen")
        var prefixlen: String = "64",

        @field:Element(name = "gateway")
        var gateway: String = "::",

        @field:Element(name = "dns")
        var dns: String = ""
)
