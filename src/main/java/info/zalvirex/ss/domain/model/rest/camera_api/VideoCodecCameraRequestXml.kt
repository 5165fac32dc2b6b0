/*
 * Serializes as a <request> root carrying one <videoenc> element built from VideoencXml.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "request")
class VideoCodecCameraRequestXml @JvmOverloads constructor(
    @field:Element(name = "videoenc")
    var videoenc: VideoencXml = VideoencXml()
)
