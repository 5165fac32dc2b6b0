/*
 * Request root holding one audioenc element, which is filled with AudioencXml's default values.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "request")
class AudioCodecCameraRequestXml(

    @field:Element(name = "audioenc")
    var audioenc: AudioencXml = AudioencXml()
)
