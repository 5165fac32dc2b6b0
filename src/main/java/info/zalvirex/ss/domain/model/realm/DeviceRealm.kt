/*
 * Defines the Realm-stored record of a device, whose nullable users list links it to UserRealm
 * records kept in the same database.
 */
package info.zalvirex.ss.domain.model.realm

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

/**
 * The class is open and every constructor parameter has a default, so Kotlin produces the
 * no-argument constructor Realm needs to create and subclass instances; id is the primary key, so
 * no two stored devices share one id, and the detection hours start as the text times 09:00 and
 * 18:00.
 */
@RealmClass
open class DeviceRealm(
        @PrimaryKey
        var id: Int = 0,
        var userId: Int = 0,
        var name: String? = "",
        var model: String = "luna",
        var serial: String? = null,
        var ip: String? = null,
        var lastOnline: Date? = null,
        var homeLat: Float = 0f,
        var homeLong: Float = 0f,
        var streamUrl: String? = null,
        var enabled: Boolean = false,
        var isAdmin: Boolean = false,
        var previewUrl: String? = null,
        var isPaid: Boolean = false,
        var archiveSettingId: Int? = null,
        var detectionEnabled: Boolean = false,
        var detectionTypeId: Int = 3,
        var detectionStart: String? = "09:00",
        var detectionEnd: String? = "18:00",
        var users: RealmList<UserRealm>? = null
) : RealmModel
