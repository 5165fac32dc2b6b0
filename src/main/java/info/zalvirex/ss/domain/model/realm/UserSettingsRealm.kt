/*
 * Holds one user's notification settings as a Realm object keyed by userId. Every flag starts
 * enabled except isOnlyImportantEvents, and the default type 1 equals
 * UserSettingsRequest.NOTIFY_TYPE_ALWAYS.
 */
package info.zalvirex.ss.domain.model.realm

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class UserSettingsRealm(
    @PrimaryKey
    var userId: Int = 0,
    var notify: Boolean = true,
    var notifyDetectionEnabled: Boolean = true,
    var notifyHomeEnabled: Boolean = true,
    var notifyCameraEnabled: Boolean = true,
    var isOnlyImportantEvents: Boolean = false,
    var type: Int = 1,
    var start: String = "09:00",
    var end: String = "18:00",
) : RealmModel
