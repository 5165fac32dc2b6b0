/*
 * Converts events to and from their Realm form, mapping the nested event type, device and user
 * through their own mappers, so a whole event graph is rebuilt in one call. Null nested objects
 * stay null on both sides.
 */
package info.zalvirex.ss.domain.model.extensions

import info.zalvirex.ss.domain.model.data.Event
import info.zalvirex.ss.domain.model.realm.EventRealm

import io.realm.RealmList

import java.util.Date

fun Event.map2realm(): EventRealm {
    val eventRealm = EventRealm()

    eventRealm.id = id
    eventRealm.type = type?.map2realm()
    // A missing create time is filled with the current epoch milliseconds on save, so stored
    // events always carry one, while reading back returns whatever was stored.
    eventRealm.createTime = createTime ?: Date().time
    eventRealm.device = device?.map2realm()
    eventRealm.user = user?.map2realm()
    eventRealm.eventTime = eventTime
    eventRealm.preview = preview
    eventRealm.previewGif = previewGif
    eventRealm.previewSmall = previewSmall
    eventRealm.record = record
    eventRealm.recordDownload = recordDownload
    eventRealm.recordSize = recordSize
    eventRealm.isFavourites = isFavourites

    return eventRealm
}

fun EventRealm.map2data(): Event {
    return Event(
        id,
        type?.map2data(),
        createTime,
        device?.map2data(),
        user?.map2data(),
        eventTime,
        preview,
        previewGif,
        previewSmall,
        record,
        recordDownload,
        recordSize,
        isFavourites
    )
}

fun List<Event>.map2RealmList(): RealmList<EventRealm> {
    val list = RealmList<EventRealm>()

    forEach {
        list.add(it.map2realm())
    }

    return list
}

fun List<EventRealm>.map2DataList(): List<Event> {
    val list = ArrayList<Event>()

    forEach {
        list.add(
            it.map2data()
        )
    }

    return list
}
