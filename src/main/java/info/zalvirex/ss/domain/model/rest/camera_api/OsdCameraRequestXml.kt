/*
 * Builds a request root with system, datetime and custom sections, each defaulting to its own new
 * instance.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "request")
class OsdCameraRequestXml @JvmOverloads constructor(

        @field:Element(name = "system")
        var system: OsdSystemXml = OsdSystemXml(),

        @field:Element(name = "datetime")
        var codec: OsdDatetimeXml = OsdDatetimeXml(),

        @field:Element(name = "custom")
        var sample: OsdCustomXml = OsdCustomXml()
)
