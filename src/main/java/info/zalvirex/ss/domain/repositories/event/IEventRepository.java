/*
 * Contract of the event repository: cache-only reads, server fetches that refresh the cache,
 * single-event lookup with a choice of delivery scheduler, favourites, download links and
 * deletions. Every method returns an RxJava Observable, and the Void results carry no data.
 */
package info.zalvirex.ss.domain.repositories.event;

import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.EventDownloadLink;
import info.zalvirex.ss.domain.model.data.EventList;
import info.zalvirex.ss.presentation.players.EventPlayData;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Scheduler;

/**
 * Интерфейс репозитория события.
 */
public interface IEventRepository {

    /**
     * equipmentIds is checked first, then testIds. Null for both returns every cached event.
     */
    Observable<EventList> getAllEventsFromCache(List<Integer> equipmentIds, List<Integer> testIds);

    Observable<EventList> getEvents(Date startDate, List<Integer> equipmentIds, List<Integer> eventTypeIds);

    Observable<String> getEventRecordUrl(int eventId);

    Observable<EventPlayData> getEventPlayData(int eventId);

    //TODO избавиться от подписки на Scheduler
    Observable<Event> getEvent(int eventId, Scheduler scheduler);

    Observable<Event> getEvent(int eventId);

    Observable<EventList> getEventList(int skip, Integer take, Date startDate);

    Observable<List<Date>> getDatesWithEvent();

    Observable<EventList> getEventsLast24Hours(List<Integer> testIds);

    Observable<EventList> getEventsByExactDate(Date date);

    Observable<Void> saveEvent(Event event);

    Observable<Void> setEventFavourite(Event event);

    Observable<EventList> getFavouriteEvents(Date startDate);

    Observable<EventDownloadLink> getDownloadLink(int eventId);

    Observable<Void> deleteEvent(int eventId);

    Observable<Void> deleteAllEvents();
}
