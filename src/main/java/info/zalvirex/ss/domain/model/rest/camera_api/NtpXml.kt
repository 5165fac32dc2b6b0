/*
 * Holds an ntp XML element whose host, port and interval are kept as strings.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "ntp")
data class NtpXml @JvmOverloads constructor(
        @field:Element(name = "host")
        var mode: String = "ntp.timesource.example",

        @field:Element(name = "port")
        var port: String = "123",

        @field:Element(name = "interval")
        var interval: String = "1"

)
