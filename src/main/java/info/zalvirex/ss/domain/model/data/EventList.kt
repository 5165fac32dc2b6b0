/*
 * Groups a list of events with an isLast flag and a lastId number.
 */
package info.zalvirex.ss.domain.model.data

@KeepAnnotation
data class EventList(
        @field:KeepAnnotation var events: List<Event>? = null,
        @field:KeepAnnotation var isLast: Boolean = false,
        @field:KeepAnnotation var lastId: Int = 0
)
