/*
 * Describes the <systime> element: mode, time zone, a date-time text and a nested <ntp> element
 * whose content comes from NtpXml.
 */
package info.zalvirex.ss.domain.model.rest.camera_api

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The Kotlin field timeZone is written as <tz>. datetime is passed through as text and is not
 * parsed or checked here.
 */
@Root(name = "systime")
data class SystemTimeXml @JvmOverloads constructor(
        @field: Element(name = "mode")
        var mode: String = "1",

        @field: Element(name = "tz")
        var timeZone: String = "WIT-7",

        @field: Element(name = "datetime")
        var datetime: String = "2018-09-01T09:00:00",

        @field: Element(name = "ntp")
        var ntp: NtpXml = NtpXml()
)
