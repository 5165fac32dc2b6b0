/*
 * Copies an event type's id and name into a new Realm object or a new data object, each built
 * through its no-argument constructor.
 */
package info.zalvirex.ss.domain.model.extensions

import info.zalvirex.ss.domain.model.data.EventType
import info.zalvirex.ss.domain.model.realm.EventTypeRealm

fun EventType.map2realm(): EventTypeRealm {
    val eventTypeRealm = EventTypeRealm()

    eventTypeRealm.id = id
    eventTypeRealm.name = name

    return eventTypeRealm
}

fun EventTypeRealm.map2data(): EventType {
    val eventType = EventType()

    eventType.id = id
    eventType.name = name

    return eventType
}
