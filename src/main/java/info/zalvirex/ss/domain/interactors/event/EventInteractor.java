/*
 * Implements the event use cases by passing each call to the event repository, and to the user
 * repository for the current user. Each Subscriber-taking method builds an Observable from the
 * repository, attaches the caller's subscriber and passes the resulting subscription to
 * subscribeIO from the base class. Most attach the subscriber through the standartIO helper;
 * getEventSyncNewThread and getPlayData attach it themselves with their own scheduling.
 * getDownloadLink is the only method that changes the data, turning a relative download link into
 * an absolute one.
 */
package info.zalvirex.ss.domain.interactors.event;

import info.zalvirex.ss.domain.common.RxExtensionsKt;
import info.zalvirex.ss.domain.interactors.ABaseInteractor;
import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.EventDownloadLink;
import info.zalvirex.ss.domain.model.data.EventList;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.repositories.event.IEventRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.presentation.players.IPlayData;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventInteractor extends ABaseInteractor implements IEventInteractor {

    /**
     * Both repositories are package-private and set only in the constructor; the event repository
     * backs every Subscriber-taking method, the user repository only getCurrentUser.
     */
    IEventRepository repository;
    IUserRepository userRepository;

    /**
     * Segment placed between the API base address and a relative download link.
     */
    private static final String EVENT_LINK_PATH = "event/";
    /**
     * Checked with contains rather than startsWith, so a link holding these letters anywhere, such
     * as an https address, counts as absolute.
     */
    private static final String HTTP = "http";

    public EventInteractor(IEventRepository repository,
                           IUserRepository userRepository) {
        this.repository = repository;
        this.userRepository = userRepository;
    }

    @Override
    public void getEventList(Subscriber<EventList> subscriber, int page, Integer pageSize, Date date) {
        Observable<EventList> observable = repository.getEventList(page, pageSize, date);
        subscribeIO(RxExtensionsKt.standartIO(observable, subscriber));
    }

    @Override
    public void getEvent(Subscriber<Event> subscriber, int eventId) {
        Observable<Event> observable = repository.getEvent(eventId);
        subscribeIO(RxExtensionsKt.standartIO(observable, subscriber));
    }

    @Override
    public void getEventSyncNewThread(Subscriber<Event> subscriber, int eventId) {
        // Only this variant hands a Schedulers.newThread() scheduler to the repository. The result
        // stays on that thread, since the caller may wait for it on the main thread.
        Observable<Event> observable = repository.getEvent(eventId, Schedulers.newThread());
        // No scheduler switch is added, so the subscriber receives the event on whatever thread
        // the repository's observable emits on.
        subscribeIO(observable.subscribe(subscriber));
    }

    @Override
    public void getPlayData(Subscriber<IPlayData> subscriber, int eventId) {
        // cast turns each emitted item into an IPlayData; an item of another type ends the stream
        // with a ClassCastException through onError.
        Observable<IPlayData> observable = repository.getEventPlayData(eventId).cast(IPlayData.class);
        // Scheduling is set explicitly instead of through standartIO: the repository work runs on
        // the io scheduler and the subscriber is called on the Android main thread.
        observable = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        subscribeIO(observable.subscribe(subscriber));
    }

    @Override
    public void getEvents(Subscriber<EventList> subscriber, Date dateFrom, List<Integer> deviceList) {
        // The third repository argument is null here, as is the second one in getEventsFromCache.
        Observable<EventList> observable = repository.getEvents(dateFrom, deviceList, null);
        subscribeIO(RxExtensionsKt.standartIO(observable, subscriber));
    }

    @Override
    public void getEventsFromCache(Subscriber<EventList> subscriber, List<Integer> deviceList) {
        Observable<EventList> observable = repository.getAllEventsFromCache(deviceList, null);
        subscribeIO(RxExtensionsKt.standartIO(observable, subscriber));
    }

    @Override
    public void getEventsByExactDate(Subscriber<EventList> subscriber, Date date) {
        Observable<EventList> observable = repository.getEventsByExactDate(date);
        subscribeIO(RxExtensionsKt.standartIO(observable, subscriber));
    }

    @Override
    public void getDatesWithEvent(Subscriber<List<Date>> subscriber) {
        Observable<List<Date>> observable = repository.getDatesWithEvent();
        subscribeIO(RxExtensionsKt.standartIO(observable, subscriber));
    }

    @Override
    public void setEventFavourite(Subscriber<Void> subscriber, Event event) {
        Observable<Void> observable = repository.setEventFavourite(event);
        subscribeIO(RxExtensionsKt.standartIO(observable, subscriber));
    }

    @Override
    public void getFavouriteEvents(Subscriber<EventList> subscriber, Date date) {
        Observable<EventList> observable = repository.getFavouriteEvents(date);
        subscribeIO(RxExtensionsKt.standartIO(observable, subscriber));
    }

    @Override
    public User getCurrentUser() {
        // Answers synchronously from the user repository, with no Observable involved.
        return userRepository.getCurrentUser();
    }

    @Override
    public void getDownloadLink(Subscriber<String> subscriber, int eventId) {
        Observable<EventDownloadLink> eventDownloadLinkObservable = repository.getDownloadLink(eventId);
        Observable<String> linkObservable = eventDownloadLinkObservable.map(rest -> {
            String link = rest.getRecordDownload();
            // A null link is passed on to the subscriber unchanged.
            if (link != null) {
                // relative links are resolved against the API event path
                if (!link.contains(HTTP)) {
                    final String url = "https://sensor.example/api/v1/" + EVENT_LINK_PATH;
                    link = url + link;
                }
            }
            return link;
        });

        subscribeIO(RxExtensionsKt.standartIO(linkObservable, subscriber));
    }

    @Override
    public void deleteEvent(Subscriber<Void> subscriber, int eventId) {
        Observable<Void> observable = repository.deleteEvent(eventId);
        subscribeIO(RxExtensionsKt.standartIO(observable, subscriber));
    }

    @Override
    public void deleteAllEvents(Subscriber<Void> subscriber) {
        Observable<Void> observable = repository.deleteAllEvents();
        subscribeIO(RxExtensionsKt.standartIO(observable, subscriber));
    }
}
