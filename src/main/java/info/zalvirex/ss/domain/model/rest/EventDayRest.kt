package info.zalvirex.ss.domain.model.rest

import java.util.Date

/**
 * A day of EventWeekRest.eventDays that has events.
 */
class EventDayRest(var date: Date? = null)
