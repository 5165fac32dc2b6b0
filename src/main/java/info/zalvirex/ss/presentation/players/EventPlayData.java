/*
 * Adapts an Event to IPlayData so a player can show it. The header is the event's device name, the
 * play, preview and download addresses are the event's record fields, and getTime gives the event
 * time in epoch milliseconds.
 */
package info.zalvirex.ss.presentation.players;

import info.zalvirex.ss.domain.model.data.Event;

public class EventPlayData implements IPlayData {
    /**
     * Returned by getTime when there is no event or no event time.
     */
    public static final int NOT_FOUND_TIME = -1;
    private Event event;

    public EventPlayData(Event event) {
        this.event = event;
    }

    /**
     * Leaves event null, and every getter except getTime then throws until setEvent is called.
     */
    public EventPlayData() {
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    @Override
    public String getHeaderText() {
        return event.getDevice() != null ? event.getDevice().getName() : "";
    }

    @Override
    public String getPlayUrl() {
        return event.getRecord();
    }

    @Override
    public void setPlayUrl(String url) {
        event.setRecord(url);
    }

    @Override
    public String getPreview() {
        return event.getPreview();
    }

    @Override
    public String getDownloadUrl() {
        return event.getRecordDownload();
    }

    public long getTime() {
        return (event != null && event.getEventTime() != null) ? event.getEventTime().getTime() : NOT_FOUND_TIME;
    }

    public void setUrl(String url) {
    }

}
