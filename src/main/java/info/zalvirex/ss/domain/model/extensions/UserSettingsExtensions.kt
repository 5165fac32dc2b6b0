/*
 * Maps notification settings to and from their Realm record, substituting defaults for any null
 * field on the way in.
 */
package info.zalvirex.ss.domain.model.extensions

import info.zalvirex.ss.domain.model.data.NotificationSettings
import info.zalvirex.ss.domain.model.realm.UserSettingsRealm

fun NotificationSettings.map2realm(): UserSettingsRealm {
    val settingsRealm = UserSettingsRealm()

    // For example, settings with every field null are saved as user 1, all notifications on,
    // onlyImportant off, type 1 and a 09:00 to 18:00 window.
    settingsRealm.userId = userId ?: 1
    settingsRealm.notify = notify ?: true
    settingsRealm.notifyDetectionEnabled = notifyDetectionEnabled ?: true
    settingsRealm.notifyHomeEnabled = notifyHomeEnabled ?: true
    settingsRealm.notifyCameraEnabled = notifyCameraEnabled ?: true
    settingsRealm.isOnlyImportantEvents = onlyImportant ?: false
    settingsRealm.type = type ?: 1
    settingsRealm.start = start ?: "09:00"
    settingsRealm.end = end ?: "18:00"

    return settingsRealm
}

fun UserSettingsRealm.map2data(): NotificationSettings {
    // The reverse direction applies no defaults, so stored values pass straight through.
    return NotificationSettings(
        userId,
        notify,
        notifyDetectionEnabled,
        notifyHomeEnabled,
        notifyCameraEnabled,
        isOnlyImportantEvents,
        type,
        start,
        end
    )
}
