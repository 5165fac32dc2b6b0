/*
 * Converts devices between the data model and the Realm storage model, in both directions and for
 * whole lists. Each single-object mapper copies every field across, and the list mappers apply it
 * element by element, so a device's nested users list is converted through the user list mappers
 * in the same pass.
 */
package info.zalvirex.ss.domain.model.extensions

import info.zalvirex.ss.domain.model.data.Device
import info.zalvirex.ss.domain.model.realm.DeviceRealm

import io.realm.RealmList

fun Device.map2realm(): DeviceRealm {
    val deviceRealm = DeviceRealm()
    deviceRealm.id = id
    deviceRealm.userId = userId
    deviceRealm.name = name
    deviceRealm.model = model
    deviceRealm.serial = serial
    deviceRealm.ip = ip
    deviceRealm.lastOnline = lastOnline
    deviceRealm.homeLat = homeLat
    deviceRealm.homeLong = homeLong
    deviceRealm.streamUrl = streamUrl
    deviceRealm.enabled = isEnabled
    deviceRealm.isAdmin = isAdmin
    deviceRealm.previewUrl = previewUrl
    deviceRealm.isPaid = isPaid
    deviceRealm.archiveSettingId = archiveSettingId
    deviceRealm.detectionEnabled = detectionEnabled
    deviceRealm.detectionTypeId = detectionTypeId
    deviceRealm.detectionStart = detectionStart
    deviceRealm.detectionEnd = detectionEnd
    // A null users list stays null in the Realm object rather than becoming an empty RealmList.
    deviceRealm.users = users?.map2RealmList()

    return deviceRealm
}

fun DeviceRealm.map2data(): Device {
    // Arguments are positional, so their order must match the Device constructor, and a null
    // archiveSettingId is read back as 0.
    return Device(
        id,
        userId,
        name,
        model,
        serial,
        ip,
        lastOnline,
        homeLat,
        homeLong,
        streamUrl,
        enabled,
        isAdmin,
        previewUrl,
        isPaid,
        archiveSettingId ?: 0,
        detectionEnabled,
        detectionTypeId,
        detectionStart,
        detectionEnd,
        users?.map2DataList()
    )
}

fun List<Device>.map2RealmList(): RealmList<DeviceRealm> {
    val list = RealmList<DeviceRealm>()

    forEach {
        list.add(
            it.map2realm()
        )
    }

    return list
}

fun List<DeviceRealm>.map2DataList(): List<Device> {
    val list = ArrayList<Device>()

    forEach {
        list.add(
            it.map2data()
        )
    }

    return list
}
