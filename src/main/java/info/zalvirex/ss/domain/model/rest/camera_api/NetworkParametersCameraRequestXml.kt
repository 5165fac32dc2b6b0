/*
 * Wraps a single network element under a request root element.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "request")
class NetworkParametersCameraRequestXml {

        /**
         * Starts as a fresh default adapter, so it is non-null from construction.
         */
        @field:Element(name = "network")
        var network: NetworkCameraAdapterXml = NetworkCameraAdapterXml()
}
