/*
 * Serves events by combining the REST API with a local event cache. Most remote calls are passed
 * through defaultObservable and store their results in the cache inside a map step, so the cache
 * changes only after the server returns data. A full reload with no start date clears the cache
 * first. getEvent returns the cached copy while it is recent and a subscribed record, and
 * otherwise fetches and caches it; getEventPlayData builds on getEvent. getAllEventsFromCache and
 * saveEvent touch only the cache, while getEventList skips the cache and uses the current user's
 * id.
 */
package info.zalvirex.ss.domain.repositories.event;

import info.zalvirex.ss.app.Const;
import info.zalvirex.ss.common.Utils;
import info.zalvirex.ss.domain.common.RxExtensionsKt;
import info.zalvirex.ss.domain.common.SubRX;
import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.EventDownloadLink;
import info.zalvirex.ss.domain.model.data.EventList;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.rest.EventDayRest;
import info.zalvirex.ss.domain.model.rest.EventFavouriteRequest;
import info.zalvirex.ss.domain.repositories.common.BaseRepository;
import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.EventRecordResponse;
import info.zalvirex.ss.domain.repositories.event.local.IEventLocalStorage;
import info.zalvirex.ss.domain.repositories.event.rest.IEventRestApi;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.presentation.players.EventPlayData;
import info.zalvirex.ss.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventRepository extends BaseRepository implements IEventRepository {

    IEventLocalStorage localStorage;
    IUserLocalStorage userlocalStorage;
    IEventRestApi restApi;

    public EventRepository(IEventLocalStorage localStorage, IUserLocalStorage userlocalStorage, IEventRestApi restApi) {
        this.localStorage = localStorage;
        this.userlocalStorage = userlocalStorage;
        this.restApi = restApi;
    }

    //TODO исключить переключение на рабочий поток, если событие полное
    //TODO исключить хранение разныз версий объектов событий, если есть новый, он окажется не связанным со временными рядами в списке
    //TODO событие должно возвращаться одно, в том числе и в список
    @Override
    public Observable<EventList> getEventList(int skip, Integer take, Date startDate) {
        // getCurrentUser must return a user here. The resulting list is not written to the cache.
        User currentUser = userlocalStorage.getCurrentUser();
        return restApi.getEventList(currentUser.getId(), skip, take, startDate);
    }

    @Override
    public Observable<Event> getEvent(int eventId) {
        return getEvent(eventId, AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Event> getEvent(int eventId, Scheduler observeOnScheduler) {
        // Work starts only on subscription. The remote branch forwards the REST stream's items,
        // error and completion straight to this subscriber, fetching on the io scheduler and
        // delivering on the given one. The cached branch emits synchronously on the subscribing
        // thread.
        return Observable.create(observable -> {
            Event localEvent = localStorage.getEvent(eventId);
            // cached event is used for up to 10 minutes
            if (localEvent == null || !localEvent.isSubscribedRecord() || Utils.isTimeout(localEvent.getCreateTime(), Const.EVENT_TIMEOUT)) {

                // A refetch happens if nothing is cached, the cached copy is not a subscribed
                // record, or it has timed out against Const.EVENT_TIMEOUT. The fresh event is
                // stored before it is delivered.
                restApi.getEvent(eventId).doOnNext(event -> {
                    localStorage.addEvent(event);
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(observeOnScheduler)
                        .subscribe(observable);
            } else {
                observable.onNext(localEvent);
                observable.onCompleted();
            }
        });
    }

    @Override
    public Observable<String> getEventRecordUrl(int eventId) {
        return RxExtensionsKt.defaultObservable(restApi.eventRecord(eventId)
                .map(EventRecordResponse::getUrl));
    }

    //TODO избавиться от EventPlayData
    @Override
    public Observable<EventPlayData> getEventPlayData(int eventId) {
        // On subscription, runs getEvent, which already delivers on the main thread, and re-emits
        // the event wrapped in EventPlayData.
        return Observable.create(callback -> {
            //TODO придумать более красивое решение, чтобы не блочить так главный поток
            getEvent(eventId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SubRX<Event>((event1, throwable) -> {
                        // The lambda treats a non-null throwable as failure and ends the stream
                        // with onError before any value is emitted.
                        if (throwable != null) {
                            callback.onError(throwable);
                            return;
                        }
                        callback.onNext(new EventPlayData(event1));
                        callback.onCompleted();
                    }));

        });
    }

    @Override
    public Observable<EventList> getEvents(Date startDate, List<Integer> equipmentIds, List<Integer> eventTypeIds) {
        return RxExtensionsKt.defaultObservable(restApi.getEvents(startDate, equipmentIds, eventTypeIds)
                .map(eventList -> {
                    // A null start date means a full reload, so the cache is emptied before the
                    // new events are stored. With a date, the results are merged into the cache.
                    if (startDate == null) {
                        localStorage.clearEvents();
                    }
                    localStorage.addEvents(eventList.getEvents());
                    return eventList;
                }));
    }


    @Override
    public Observable<EventList> getAllEventsFromCache(List<Integer> equipmentIds, List<Integer> testIds) {
        return Observable.create(observable -> {
            EventList eventList = new EventList();
            // equipmentIds takes precedence over testIds. Only the first test id is used, and an
            // empty testIds list throws IndexOutOfBoundsException from get(0).
            if (equipmentIds != null) {
                eventList.setEvents(localStorage.getEvents(equipmentIds));
            } else if (testIds != null) {
                int testId = testIds.get(0);
                eventList.setEvents(localStorage.getEventsByUserId(testId));
            } else {
                eventList.setEvents(localStorage.getAllEvents());
            }
            observable.onNext(eventList);
            observable.onCompleted();
        });
    }

    @Override
    public Observable<Void> saveEvent(Event event) {
        return Observable.create(observable -> {
            // Stores the event synchronously on the subscribing thread, then signals completion
            // without emitting any item.
            localStorage.addEvent(event);
            observable.onCompleted();
        });
    }

    @Override
    public Observable<EventList> getEventsByExactDate(Date exactDate) {
        return RxExtensionsKt.defaultObservable(restApi.getEventsByExactDate(exactDate)
                .map(eventList -> {
                    // As in getEvents, a null date empties the cache before the new events are
                    // stored.
                    if (exactDate == null) {
                        localStorage.clearEvents();
                    }
                    localStorage.addEvents(eventList.getEvents());
                    return eventList;
                }));
    }

    @Override
    public Observable<List<Date>> getDatesWithEvent() {
        return RxExtensionsKt.defaultObservable(restApi.getDatesWithEvent()
                .map(eventDayList -> {
                    // Keeps only each day's date, in the order the server returned them.
                    List<Date> days = new ArrayList<>();
                    for (EventDayRest eventDayRest : eventDayList.getEventDays()) {
                        days.add(eventDayRest.getDate());
                    }
                    return days;
                }));
    }

    @Override
    public Observable<EventList> getEventsLast24Hours(List<Integer> testIds) {
        // The current time string from DateUtils is sent along with the test ids. Results are
        // merged into the cache without clearing it.
        String currentTime = DateUtils.getDayEventDate();
        return RxExtensionsKt.defaultObservable(restApi.getEventsLast24Hours(testIds, currentTime)
                .map(eventList -> {
                    localStorage.addEvents(eventList.getEvents());
                    return eventList;
                }));
    }

    @Override
    public Observable<Void> setEventFavourite(Event event) {
        // The request carries the event's id and its current favourite flag, so the flag must
        // already be set on the event. The same event object is cached only after the server
        // responds, and null is emitted as the Void item.
        EventFavouriteRequest request = new EventFavouriteRequest();
        request.setEventId(event.getId());
        request.setFavourites(event.isFavourites());
        return RxExtensionsKt.defaultObservable(restApi.setEventFavourite(request)
                .map(response -> {
                    localStorage.addEvent(event);
                    return null;
                }));
    }

    @Override
    public Observable<EventList> getFavouriteEvents(Date exactDate) {
        return RxExtensionsKt.defaultObservable(restApi.getFavouriteEvents(exactDate)
                .map(eventList -> {
                    localStorage.addEvents(eventList.getEvents());
                    return eventList;
                }));
    }

    @Override
    public Observable<EventDownloadLink> getDownloadLink(int eventId) {
        // Not cached; the link is returned as the server sends it.
        return RxExtensionsKt.defaultObservable(restApi.getDownloadLink(eventId));
    }

    @Override
    public Observable<Void> deleteEvent(int eventId) {
        return RxExtensionsKt.defaultObservable(restApi.deleteEvent(eventId)
                .map(response -> {
                    // map runs only for an emitted response, so a failed server delete leaves the
                    // local copy in place.
                    localStorage.deleteEvent(eventId);
                    return null;
                }));
    }

    @Override
    public Observable<Void> deleteAllEvents() {
        return RxExtensionsKt.defaultObservable(restApi.deleteAllEvents()
                .map(response -> {
                    // As with single deletion, the cache is cleared only after the server call
                    // emits.
                    localStorage.clearEvents();
                    return null;
                }));
    }
}
