/*
 * Contract for keeping events on the device: they are looked up by event, device or user id,
 * written one at a time or in bulk, and deleted singly or all at once. EventLocalStorageRealm
 * implements it over Realm.
 */
package info.zalvirex.ss.domain.repositories.event.local;

import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.repositories.common.local.ILocalStorage;

import java.util.List;

public interface IEventLocalStorage extends ILocalStorage {

    Event getEvent(int eventId);

    List<Event> getEvents(List<Integer> deviceIds);

    List<Event> getAllEvents();

    void addEvent(Event event);

    void deleteEvent(int eventId);

    void addEvents(List<Event> events);

    void clearEvents();

    List<Event> getEventsByUserId(int userId);
}
