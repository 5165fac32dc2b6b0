/*
 * Stores events in Realm's default database and reads them back, converting between the data-model
 * Event and the Realm EventRealm through the EventExtensionsKt mappers. Each method opens its own
 * Realm instance in try-with-resources, so the instance is closed on every return path and results
 * are mapped to data objects while it is still open. Writes run inside executeTransaction. The add
 * methods and getAllEvents need the user from Utils.getCurrentUser(); when it is null they log and
 * stop. The add methods stamp that user's id onto each event's device, and getAllEvents filters on
 * that same device.userId field.
 */
package info.zalvirex.ss.domain.repositories.event.local;

import info.zalvirex.ss.common.Utils;
import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.extensions.EventExtensionsKt;
import info.zalvirex.ss.domain.model.realm.EventRealm;
import info.zalvirex.ss.domain.repositories.common.local.realm.BaseLocalStorageRealm;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class EventLocalStorageRealm extends BaseLocalStorageRealm implements IEventLocalStorage {

    @Override
    public Event getEvent(int eventId) {
        try (Realm realm = Realm.getDefaultInstance()) {

                EventRealm eventRealm = realm.where(EventRealm.class)
                        .equalTo("id", eventId)
                        .findFirst();
                // copyFromRealm detaches the managed object so it stays usable after the try block
                // closes the Realm; null means no stored event has that id.
                return eventRealm != null ? EventExtensionsKt.map2data(realm.copyFromRealm(eventRealm)) : null;
        }
    }

    @Override
    public List<Event> getEvents(final List<Integer> deviceIds) {
        try (Realm realm = Realm.getDefaultInstance()) {

            RealmQuery<EventRealm> query = realm.where(EventRealm.class);
            // A null list leaves the query without conditions, so every stored event is returned;
            // an empty list also adds no condition and returns every event.
            if (deviceIds != null) {
               for (int i = 0; i < deviceIds.size(); i++) {
                   // or() goes only between conditions, so [3, 7] builds deviceId == 3 OR deviceId
                   // == 7.
                   if (i > 0) query.or();
                   query.equalTo("deviceId", deviceIds.get(i));
               }
            }
            return EventExtensionsKt.map2DataList(query.findAll());
        }
    }

    @Override
    public List<Event> getAllEvents() {
        final User currentUser = Utils.getCurrentUser();
        if (currentUser == null) {
            logE("getAllEvents -> Failed execute method. Current user is null");
            // Callers get null here, not an empty list, and must check for it.
            return null;
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            // Matches the userId that addEvent and addEvents write onto the event's device, not
            // the event's own user link.
            return EventExtensionsKt.map2DataList(realm.where(EventRealm.class)
                    .equalTo("device.userId", currentUser.getId()) // only relevant to current user
                    .findAll());
        }
    }

    @Override
    public void addEvent(final Event event) {
        final User currentUser = Utils.getCurrentUser();
        if (currentUser == null) {
            logE("addEvent -> Failed execute method. Current user is null");
            return;
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 ->
            {
                // Mutates the caller's Event before mapping. An event with no device is stored
                // without the stamp, so the device.userId filter in getAllEvents does not match
                // it.
                if (event.getDevice() != null) event.getDevice().setUserId(currentUser.getId());
                // copyToRealmOrUpdate replaces a stored object with the same primary key instead
                // of adding a duplicate.
                realm1.copyToRealmOrUpdate(EventExtensionsKt.map2realm(event));
            });
        }
    }

    @Override
    public void deleteEvent(final int eventId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // findAll rather than findFirst makes an unknown id a no-op: deleting an empty
                    // result removes nothing.
                    RealmResults<EventRealm> eventsRealm = realm.where(EventRealm.class).equalTo("id", eventId).findAll();
                    eventsRealm.deleteAllFromRealm();
                }
            });
        }
    }

    @Override
    public void clearEvents() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Deletes every stored event, whichever user or device it belongs to.
            realm.executeTransaction(realm12 ->
                    realm12.where(EventRealm.class).findAll().deleteAllFromRealm());
        }
    }

    @Override
    public void addEvents(final List<Event> events) {
        final User currentUser = Utils.getCurrentUser();
        if (currentUser == null) {
            logE("addEvents -> Failed execute method. Current user is null");
            return;
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Every device is stamped before the whole list is mapped, so the written list
                    // carries the current user's id.
                    for (Event event : events) {
                        if (event.getDevice() != null) event.getDevice().setUserId(currentUser.getId());
                    }
                    // The whole list is written in one transaction; if the write throws,
                    // executeTransaction cancels it and no event from the list is kept.
                    realm.copyFromRealm(realm.copyToRealmOrUpdate(EventExtensionsKt.map2RealmList(events)));
                }
            });
        }
    }

    @Override
    public List<Event> getEventsByUserId(int userId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            // Filters on the event's own user link, unlike getAllEvents, which filters on the
            // device's userId.
            List<Event> events = EventExtensionsKt.map2DataList(realm.where(EventRealm.class)
                    .equalTo("user.id", userId)
                    .findAll());
            realm.commitTransaction();
            return events;
        }
    }
}
