/*
 * Implements IEventRestApi by delegating each call to a Retrofit service built from the injected
 * IRestClient. The service's RxJava Observables are returned unchanged, so requests run only when
 * a caller subscribes. Beyond delegation, the class turns Date arguments into query strings
 * through one shared formatter, with null staying null, and getEvents chooses one of three list
 * endpoints depending on which filter is given.
 */
package info.zalvirex.ss.domain.repositories.event.rest;

import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.EventDownloadLink;
import info.zalvirex.ss.domain.model.data.EventList;
import info.zalvirex.ss.domain.model.data.EventType;
import info.zalvirex.ss.domain.model.rest.EventFavouriteRequest;
import info.zalvirex.ss.domain.model.rest.EventWeekRest;
import info.zalvirex.ss.domain.repositories.common.rest.ABaseRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.EventRecordResponse;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;

public class EventRestApi extends ABaseRestApi implements IEventRestApi {

    /**
     * Created once in the constructor; it must exist before any method runs, because every method
     * goes through it.
     */
    private IEventRestApiService mService;

    /**
     * Reused by getEventDate for every Date parameter, so all endpoints receive the same text
     * layout.
     */
    private SimpleDateFormat mFormat;

    public EventRestApi(IRestClient client) {
        super(client);
        mService = client.createService(IEventRestApiService.class);
        // Uses the default time zone and Western digits. For example, 5 March 2017 14:02:09
        // becomes "2017-03-05 14:02:09".
        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    @Override
    public Observable<EventList> getEvents(Date lastEventDate, List<Integer> deviceIds, List<Integer> userIds) {
        // Device ids take precedence: when both lists are non-null, userIds is ignored. A non-null
        // empty list still selects its endpoint. With both null, the request covers all devices
        // and is filtered only by date.
        if (deviceIds != null)
            return mService.getEventsByDevices(getEventDate(lastEventDate), deviceIds);
        else if (userIds != null)
            return mService.getEventsByUsers(getEventDate(lastEventDate), userIds);
        else
            return mService.getEventsOnAllDevices(getEventDate(lastEventDate));
    }

    @Override
    public Observable<EventList> getFavouriteEvents(Date lastEventDate) {
        return mService.getFavouriteEvents(getEventDate(lastEventDate));
    }

    @Override
    public Observable<EventList> getEventList(int id, int lastId, Integer userId, Date date) {
        return mService.getEventList(id, lastId, userId, getEventDate(date));
    }

    @Override
    public Observable<List<EventType>> getEventTypes() {
        return mService.getEventTypes();
    }

    @Override
    public Observable<EventList> getEventsByExactDate(Date exactEventDate) {
        return mService.getEventsByExactDate(getEventDate(exactEventDate));
    }

    @Override
    public Observable<EventWeekRest> getDatesWithEvent() {
        return mService.getDatesWithEvent();
    }

    @Override
    public Observable<EventRecordResponse> eventRecord(int eventId) {
        return mService.eventRecord(eventId);
    }

    /**
     * dayEventDate is already a string and is passed through without going through mFormat.
     */
    @Override
    public Observable<EventList> getEventsLast24Hours(List<Integer> userIds, String dayEventDate) {
        return mService.getEventsLast24Hours(userIds, dayEventDate);
    }

    @Override
    public Observable<Event> getEvent(int eventId) {
        return mService.getEvent(eventId);
    }

    @Override
    public Observable<Void> setEventFavourite(EventFavouriteRequest favouriteRequest) {
        return mService.setEventFavourite(favouriteRequest);
    }

    @Override
    public Observable<EventDownloadLink> getDownloadLink(int eventId) {
        return mService.getDownloadLink(eventId);
    }

    @Override
    public Observable<Void> deleteEvent(int eventId) {
        return mService.deleteEvent(eventId);
    }

    @Override
    public Observable<Void> deleteAllEvents() {
        return mService.deleteAllEvents();
    }

    private String getEventDate(Date lastEventDate) {
        return lastEventDate == null ? null : mFormat.format(lastEventDate);
    }
}
