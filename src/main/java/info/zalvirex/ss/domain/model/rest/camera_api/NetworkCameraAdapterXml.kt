/*
 * Describes one camera network adapter as a network element: scalar settings first, then nested
 * ipv4 and ipv6 elements built from their own defaults.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Unlike the alarm and audio models, this is not a data class, so it has no generated equals or
 * copy.
 */
@Root(name = "network")
class NetworkCameraAdapterXml @JvmOverloads constructor(

        @field:Element(name = "index")
        var index: String = "0",

        @field:Element(name = "name")
        var name: String = "eth0",

        @field:Element(name = "proto")
        var proto: String = "3",

        @field:Element(name = "mtu")
        var mtu: String = "1500",

        //IPv4
        @field:Element(name = "ipv4")
        var ipv4: NetworkIPv4CameraXml = NetworkIPv4CameraXml(),

        //IPv6
        @field:Element(name = "ipv6")
        var ipv6: NetworkIPv6CameraXml = NetworkIPv6CameraXml()
)
