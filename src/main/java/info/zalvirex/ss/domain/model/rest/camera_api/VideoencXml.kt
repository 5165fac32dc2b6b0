/*
 * Maps a videoenc XML element and its eight child elements onto a data class through Simple XML.
 * Each value is kept as a string, and each has a default, so an instance can be built with no
 * arguments.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "videoenc")
data class VideoencXml(
        @field:Element(name = "codec")
        var codec: String = "0",

        @field:Element(name = "resolution")
        var resolution: String = "1280x720",

        @field:Element(name = "framerate")
        var framerate: String = "25",

        @field:Element(name = "rc")
        var rc: String = "1",

        @field:Element(name = "keygop")
        var keygop: String = "50",

        @field:Element(name = "bitrate")
        var bitrate: String = "2000",

        @field:Element(name = "quality")
        var quality: String = "4",

        @field:Element(name = "profile")
        var profile: String = "1"
)
