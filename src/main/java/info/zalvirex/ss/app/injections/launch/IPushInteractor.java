/*
 * Contract for parsing a string into an Event and saving that Event, reporting the outcome to a
 * Subscriber.
 */
package info.zalvirex.ss.app.injections.launch;

import info.zalvirex.ss.domain.model.data.Event;

import rx.Subscriber;

public interface IPushInteractor {
    Event getEvent(String obj);
    void processEventIntent(Subscriber<Void> voidSubscriber, Event parsedEvent);
}
