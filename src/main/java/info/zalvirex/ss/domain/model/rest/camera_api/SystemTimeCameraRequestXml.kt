/*
 * Serializes as a <request> root whose single <systime> child comes from SystemTimeXml, built with
 * its defaults unless one is given.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "request")
class SystemTimeCameraRequestXml (
    @field:Element(name = "systime")
    var systemTimeXml: SystemTimeXml = SystemTimeXml()
)
