/*
 * Gson model for a week of events, held as a list of day entries under eventDays; the getter
 * returns the stored list itself, and it is null if the key was absent.
 */
package info.zalvirex.ss.domain.model.rest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventWeekRest {

    @SerializedName("eventDays")
    private List<EventDayRest> eventDays;

    public List<EventDayRest> getEventDays() {
        return eventDays;
    }

    public void setEventDays(List<EventDayRest> eventDays) {
        this.eventDays = eventDays;
    }
}
