/*
 * Declares the event use cases that EventInteractor implements: paged and date-filtered event
 * lists, single events, playback data, favourites, download links and deletion. Except for
 * getCurrentUser, which returns synchronously, each method delivers its result or completion to
 * the given rx Subscriber.
 */
package info.zalvirex.ss.domain.interactors.event;

import info.zalvirex.ss.domain.interactors.IInteractor;
import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.EventList;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.presentation.players.IPlayData;

import java.util.Date;
import java.util.List;

import rx.Subscriber;

public interface IEventInteractor extends IInteractor {

    User getCurrentUser();

    /**
     * page is a primitive int, but pageSize is a boxed Integer, so callers can pass null for it.
     */
    void getEventList(Subscriber<EventList> subscriber, int page, Integer pageSize, Date date);

    void getEvent(Subscriber<Event> subscriber, int eventId);
    /**
     * The implementation of this variant gives the repository a new-thread scheduler and adds no
     * switch to the main thread, unlike getEvent.
     */
    void getEventSyncNewThread(Subscriber<Event> subscriber, int eventId);

    void getPlayData(Subscriber<IPlayData> subscriber, int eventId);

    void getEvents(Subscriber<EventList> subscriber, Date dateFrom, List<Integer> deviceList);

    void getEventsFromCache(Subscriber<EventList> subscriber, List<Integer> deviceList);

    void getEventsByExactDate(Subscriber<EventList> subscriber, Date date);

    void getDatesWithEvent(Subscriber<List<Date>> subscriber);

    void setEventFavourite(Subscriber<Void> subscriber, Event event);

    void getFavouriteEvents(Subscriber<EventList> subscriber, Date date);

    void getDownloadLink(Subscriber<String> subscriber, int eventId);

    void deleteEvent(Subscriber<Void> subscriber, int eventId);

    void deleteAllEvents(Subscriber<Void> subscriber);
}
