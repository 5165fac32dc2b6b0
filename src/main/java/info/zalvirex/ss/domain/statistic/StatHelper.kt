/*
 * Static entry point that wraps its arguments in a StatEvent and passes it to one shared
 * StatService. initialize must run first, because reading the lateinit service before that throws
 * UninitializedPropertyAccessException; a later initialize replaces the service.
 */
package info.zalvirex.ss.domain.statistic

object StatHelper {
    private lateinit var service: StatService

    @JvmStatic
    fun initialize(statsService: StatService) {
        service = statsService
    }

    @JvmStatic
    fun send(eventName: String, attr: StatAttr) {
        send(StatEvent(eventName, attr.build()))
    }

    @JvmStatic
    fun send(eventName: String, attributes: Map<String, Any?>) {
        send(StatEvent(eventName, attributes))
    }

    @JvmStatic
    fun send(eventName: String) {
        // With no attributes the event holds null, so each channel uses its sendEvent overload
        // without attributes.
        send(StatEvent(eventName))
    }

    @JvmStatic
    fun send(channelType: Int, eventName: String, attributes: Map<String, Any?>) {
        send(StatEvent(channelType, eventName, attributes))
    }

    @JvmStatic
    fun send(channelType: Int, eventName: String, attributes: StatAttr) {
        send(StatEvent(channelType, eventName, attributes))
    }

    @JvmStatic
    fun send(channelType: Int, eventName: String) {
        send(StatEvent(channelType, eventName))
    }

    @JvmStatic
    fun send(event: StatEvent) {
        service.sendEvent(event)
    }

}
