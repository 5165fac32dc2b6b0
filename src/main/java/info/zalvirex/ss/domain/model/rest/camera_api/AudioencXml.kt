/*
 * Audio encoder settings written as the audioenc element, with each value stored as a string.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "audioenc")
data class AudioencXml @JvmOverloads constructor(

        @field:Element(name = "active")
        var active: String = "1",

        @field:Element(name = "codec")
        var codec: String = "2",

        @field:Element(name = "sample")
        var sample: String = "8000",

        @field:Element(name = "bitwidth")
        var bitwidth: String = "16",

        @field:Element(name = "bitrate")
        var bitrate: String = "32000",

        @field:Element(name = "channel")
        var channel: String = "0",

        @field:Element(name = "input")
        var input: String = "1"
)
