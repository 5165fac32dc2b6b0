/*
 * Remote event operations returned as RxJava Observables. EventRestApi implements them over HTTP
 * and EventRestApiDummy from in-memory data. Date parameters are plain Date objects, and each
 * implementation decides how to turn them into strings.
 */
package info.zalvirex.ss.domain.repositories.event.rest;

import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.EventDownloadLink;
import info.zalvirex.ss.domain.model.data.EventList;
import info.zalvirex.ss.domain.model.data.EventType;
import info.zalvirex.ss.domain.model.rest.EventFavouriteRequest;
import info.zalvirex.ss.domain.model.rest.EventWeekRest;
import info.zalvirex.ss.domain.repositories.common.rest.IRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.EventRecordResponse;

import java.util.Date;
import java.util.List;

import rx.Observable;

public interface IEventRestApi extends IRestApi {
    /**
     * When several filters are given, the implementation decides which one applies. EventRestApi
     * uses deviceIds first, then userIds, then neither.
     */
    Observable<EventList> getEvents(Date lastEventDate, List<Integer> deviceIds, List<Integer> userIds);

    Observable<Void> setEventFavourite(EventFavouriteRequest favouriteRequest);

    Observable<EventList> getFavouriteEvents(Date lastEventDate);

    /**
     * In EventRestApi, device_id fills the {id} segment of the service's users path, and a null
     * userId or date is left out of the query.
     */
    Observable<EventList> getEventList(int device_id, int last_id, Integer userId, Date date);

    Observable<List<EventType>> getEventTypes();

    Observable<EventList> getEventsByExactDate(Date exactEventDate);

    Observable<EventWeekRest> getDatesWithEvent();

    Observable<EventRecordResponse> eventRecord(int eventId);

    /**
     * Unlike the other methods, the day is passed as a string that callers format themselves.
     */
    Observable<EventList> getEventsLast24Hours(List<Integer> userIds, String dayEventDate);

    Observable<Event> getEvent(int eventId);

    Observable<EventDownloadLink> getDownloadLink(int eventId);

    Observable<Void> deleteEvent(int eventId);

    Observable<Void> deleteAllEvents();
}
