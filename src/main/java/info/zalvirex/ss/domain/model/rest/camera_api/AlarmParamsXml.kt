/*
 * Alarm event settings written as the alarmevt element, with every field a text element that has a
 * string default.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "alarmevt")
data class AlarmParamsXml @JvmOverloads constructor(

        @field:Element(name = "active")
        var active: String = "0",

        @field:Element(name = "duration")
        var duration: String = "10",

        @field:Element(name = "outmask")
        var outmask: String = "73984"
)
