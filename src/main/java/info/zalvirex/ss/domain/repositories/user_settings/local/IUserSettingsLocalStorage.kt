/*
 * Contract for saving one set of notification settings on the device and reading it back, with
 * null meaning nothing is stored.
 */
package info.zalvirex.ss.domain.repositories.user_settings.local

import info.zalvirex.ss.domain.model.data.NotificationSettings
import info.zalvirex.ss.domain.repositories.common.local.ILocalStorage

interface IUserSettingsLocalStorage : ILocalStorage {
    fun getUserSettings(): NotificationSettings?
    fun addUserSettings(userSettings: NotificationSettings)
}
