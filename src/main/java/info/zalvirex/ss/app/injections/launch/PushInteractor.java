/*
 * Parses a JSON string into an Event with Gson, and separately saves an Event through the event
 * repository on an I/O thread, delivering the outcome to the caller's Subscriber on the Android
 * main thread. getEvent keeps no result, so the caller passes the parsed Event back into
 * processEventIntent.
 */
package info.zalvirex.ss.app.injections.launch;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import info.zalvirex.ss.domain.interactors.ABaseInteractor;
import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.repositories.event.IEventRepository;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PushInteractor
        extends ABaseInteractor
        implements IPushInteractor {

    Gson gson;
    IEventRepository eventRepository;

    public PushInteractor(Gson gson,IEventRepository eventInteractor) {
        this.gson = gson;
        this.eventRepository = eventInteractor;
    }

    public Event getEvent(String obj) {
        Event parsedEvent = null;
        try {
            parsedEvent = gson.fromJson(obj, Event.class);
        } catch (JsonParseException jpe) {
            logE("Error get event from " + obj, jpe);
            jpe.printStackTrace();
        }
        return parsedEvent;
    }

    public void processEventIntent(Subscriber<Void> voidSubscriber, Event parsedEvent) {
        // Saving runs on Schedulers.io() and callbacks reach the subscriber on the main thread;
        // the resulting Subscription is handed to subscribeIO from ABaseInteractor.
        subscribeIO(eventRepository
                .saveEvent(parsedEvent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(voidSubscriber)
        );
    }
}
