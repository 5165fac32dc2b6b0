/*
 * Holds an event name, optional attributes and a bit mask of the channels that StatService will
 * deliver it to. The constructors without a channel type read the mutable DEFAULT_CHANNEL_TYPE
 * when the event is built, so changing the default affects only events created afterwards.
 */
package info.zalvirex.ss.domain.statistic

class StatEvent {

    val channelType: Int
    val eventName: String
    val attr: Map<String, Any?>?

    constructor(eventName: String, attr: StatAttr) {
        this.channelType = DEFAULT_CHANNEL_TYPE
        this.eventName = eventName
        // This keeps the StatAttr's own map rather than a copy, so later puts on that StatAttr
        // show up in this event.
        this.attr = attr.build()
    }

    constructor(eventName: String, attr: Map<String, Any?>? = null) {
        channelType = DEFAULT_CHANNEL_TYPE
        this.eventName = eventName
        this.attr = attr
    }

    constructor(channelType: Int, eventName: String, attr: StatAttr) {
        this.channelType = channelType
        this.eventName = eventName
        this.attr = attr.build()
    }

    constructor(channelType: Int, eventName: String, attr: Map<String, Any?>? = null) {
        this.channelType = channelType
        this.eventName = eventName
        this.attr = attr
    }

    /**
     * This constructor has no default attribute argument, so a call with just an Int and a String
     * resolves here and gives null attributes.
     */
    constructor(channelType: Int, eventName: String) {
        this.channelType = channelType
        this.eventName = eventName
        attr = null
    }

    companion object {

        /**
         * Канал по умолчанию, на котором будет отсылаться событие если при его создании тип не был указан явно
         */
        var DEFAULT_CHANNEL_TYPE = StatService.unless(StatService.CHANNEL_AMPLITUDE)

        @JvmStatic
        fun setDefaultChannelType(value: Int) {
            DEFAULT_CHANNEL_TYPE = value
        }
    }
}
