/*
 * Wraps one alarmevt element in a request root so alarm settings can be sent to a camera as XML
 * through Simple XML.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "request")
class AlarmParamsCameraRequestXml (

    @field:Element(name = "alarmevt")
    var alarmevt: AlarmParamsXml = AlarmParamsXml()

) {
    /**
     * Alarm type codes, kept as strings like the XML field values.
     */
    companion object {
        const val TYPE_ALARM_IO = "0"
        const val TYPE_ALARM_DEVICE_STARTUP = "1"
        const val TYPE_ALARM_MOTION_DETECTION = "2"
        const val TYPE_ALARM_VIDEO_SHIELD = "3"
        const val TYPE_ALARM_PIR = "4"
        const val TYPE_ALARM_DISCONNECTION = "5"
    }
}
