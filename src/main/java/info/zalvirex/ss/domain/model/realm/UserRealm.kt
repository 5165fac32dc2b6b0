/*
 * Defines the Realm-stored record of a user, the type that DeviceRealm holds in its users list.
 */
package info.zalvirex.ss.domain.model.realm

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

/**
 * As with DeviceRealm, the open class and all-default parameters let Realm construct it without
 * arguments; id is the primary key, contractId may be null, and balance starts at zero.
 */
@RealmClass
open class UserRealm(
        @PrimaryKey
        var id: Int = 0,
        var phone: String? = null,
        var name: String? = null,
        var idAbon: Int = 0,
        var contractId: Int? = null,
        var profileImage: String? = null,
        var profileImagePreview: String? = null,
        var registrationDate: Date? = null,
        var lastOnline: Date? = null,
        var lastIp: String? = null,
        var isCurrent: Boolean = false,
        var isHome: Boolean = false,
        var lastHomeUpdate: Date? = null,
        var balance: Float = 0f
) : RealmModel
