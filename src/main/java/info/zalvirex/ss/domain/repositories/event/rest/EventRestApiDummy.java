/*
 * Implements IEventRestApi in memory, without network access, over two fixed events built in the
 * constructor. Both events share one device and one user and differ in time, type and record.
 * getEvents filters them with three linear searches and keeps the result in the public eventList
 * field. setEventFavourite accepts only event id 1, and eventRecord always answers with the same
 * record URL.
 */
package info.zalvirex.ss.domain.repositories.event.rest;

import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.EventDownloadLink;
import info.zalvirex.ss.domain.model.data.EventList;
import info.zalvirex.ss.domain.model.data.EventType;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.rest.EventFavouriteRequest;
import info.zalvirex.ss.domain.model.rest.EventWeekRest;
import info.zalvirex.ss.domain.repositories.common.exceptions.RepositoryException;
import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.EventRecordResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class EventRestApiDummy implements IEventRestApi {

    /**
     * The deprecated Date constructor takes the year minus 1900 and a zero-based month, hence the
     * offsets. The result is local midnight, and YESTERDAY is exactly one day earlier.
     */
    public static final Date TODAY = new Date(2017 - 1900, 9 - 1, 5);
    public static final Date YESTERDAY = new Date(2017 - 1900, 9 - 1, 4);
    /**
     * Public and mutable; the search helpers read whatever it holds at call time, so tests can add
     * events to it.
     */
    public List<Event> events = new ArrayList<>();
    /**
     * Replaced on every getEvents call, so it holds only the latest result.
     */
    public EventList eventList;

    public EventRestApiDummy() {
        // Create common objects
        Device device = new Device();
        device.setId(1);
        device.setName("Kitchen");
        device.setName("DCS-960L");
        device.setIp("203.0.113.62");
        device.setLastOnline(new Date(2017,8,31));
        device.setHomeLat(0.0f);
        device.setHomeLong(0.0f);
        device.setPreviewUrl("http://sensor.example/qwe/123");
        device.setStreamUrl("http://sensor.example/qwe/123");
        device.setEnabled(true);
        device.setAdmin(true);

        User user = new User();
        user.setId(1);
        user.setProfileImage("https://photos.example/profile/photo.jpg");
        user.setPhone("79999999991");
        user.setName("Tester");
        user.setCurrent(true);
        user.setHome(true);
        user.setLastIp("127.0.0.1");
        user.setLastOnline(new Date());
        user.setRegistrationDate(new Date());

        EventType type = new EventType();
        type.setId(1);
        type.setName("Motion detection");

        // The first event is at TODAY and has a record URL. The second event, further down, is at
        // YESTERDAY and has no record.
        Event event = new Event();
        event.setId(1);
        event.setDevice(device);
        event.setUser(user);
        event.setEventTime(TODAY);
        event.setRecord("http://sensor.example/vidos");
        event.setPreview("http://sensor.example/qwe/123");
        event.setType(type);
        events.add(event);

        EventType type2 = new EventType();
        type2.setId(1);
        type2.setName(user.getName() + " не дома");

        Event event2 = new Event();
        event2.setId(2);
        event2.setDevice(device);
        event2.setUser(user);
        event2.setEventTime(YESTERDAY);
        event2.setRecord(null);
        event2.setPreview("http://sensor.example/qwe/123");
        event2.setType(type2);
        events.add(event2);
    }

    @Override
    public Observable<EventRecordResponse> eventRecord(int eventId) {
        EventRecordResponse stub = new EventRecordResponse();
        stub.setUrl("http://10.102.100.176:8080/storage/motion20170710_150232D.mp4");
        return Observable.just(stub);
    }

    @Override
    public Observable<EventList> getEvents(Date lastEventDate, List<Integer> deviceIds, List<Integer> userIds) {
        // The date is checked before any filter is chosen, so a null date fails even when
        // filtering by device or user, where the date is otherwise unused.
        if (lastEventDate == null) return Observable.error(new RepositoryException("Invalid lastEventDate"));
        eventList = new EventList();
        List<Event> foundEvents = new ArrayList<>();
        eventList.setEvents(foundEvents);
        // Every result is reported as the last page, so callers never ask for more.
        eventList.setLast(true);
        // Only the first id of the list is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException instead of returning an error Observable.
        if (deviceIds != null) {
            searchByDevice(foundEvents, deviceIds.get(0));
        } else if (userIds != null) {
            searchByUser(foundEvents, userIds.get(0));
        } else {
            // after() is strict. With lastEventDate = YESTERDAY, the second event, dated exactly
            // YESTERDAY, is excluded, and only the first event is returned.
            searchByDate(foundEvents, lastEventDate);
        }
        return Observable.just(eventList);
    }

    @Override
    public Observable<Void> setEventFavourite(EventFavouriteRequest favouriteRequest) {
        // Only eventId 1 succeeds. Success completes without emitting any item, matching
        // Observable<Void>.
        if (favouriteRequest.getEventId() != 1) return Observable.error(new RepositoryException("Error when set event favourite"));
        return Observable.empty();
    }

    private void searchByDate(List<Event> found, Date lastEventDate) {
        for (Event event: events) if (event.getEventTime().after(lastEventDate)) found.add(event);
    }

    private void searchByDevice(List<Event> found, int deviceId) {
        // Both events share device 1, so deviceId 1 returns both events and any other id returns
        // none. searchByUser behaves the same way for user 1.
        for (Event event: events) if (event.getDevice().getId() == deviceId) found.add(event);
    }

    private void searchByUser(List<Event> found, int userId) {
        for (Event event: events) if (event.getUser().getId() == userId) found.add(event);
    }

    @Override
    public void cancelAllRequests() {

    }

    @Override
    public Observable<EventList> getFavouriteEvents(Date lastEventDate) {
        return null;
    }

    @Override
    public Observable<EventList> getEventList(int id, int lastId, Integer userId, Date date) {
        return null;
    }

    @Override
    public Observable<List<EventType>> getEventTypes() {
        return null;
    }

    @Override
    public Observable<EventList> getEventsByExactDate(Date exactEventDate) {
        return null;
    }

    @Override
    public Observable<EventWeekRest> getDatesWithEvent() {
        return null;
    }

    @Override
    public Observable<EventList> getEventsLast24Hours(List<Integer> userIds, String dayEventDate) {
        return null;
    }

    @Override
    public Observable<Event> getEvent(int eventId) {
        return null;
    }

    @Override
    public Observable<EventDownloadLink> getDownloadLink(int eventId) {
        return null;
    }

    @Override
    public Observable<Void> deleteEvent(int eventId) {
        return null;
    }

    @Override
    public Observable<Void> deleteAllEvents() {
        return null;
    }
}
