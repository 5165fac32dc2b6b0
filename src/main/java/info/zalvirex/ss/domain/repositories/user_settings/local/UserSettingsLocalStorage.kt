/*
 * Keeps notification settings in the default Realm database. A write converts the settings to
 * their Realm form and saves them inside a transaction. A read takes the first stored Realm
 * record, copies it out of Realm and converts it back, so callers get plain objects that stay
 * usable after the Realm instance is closed.
 */
package info.zalvirex.ss.domain.repositories.user_settings.local

import info.zalvirex.ss.domain.model.data.NotificationSettings
import info.zalvirex.ss.domain.model.extensions.map2data
import info.zalvirex.ss.domain.model.extensions.map2realm
import info.zalvirex.ss.domain.model.realm.UserSettingsRealm
import info.zalvirex.ss.domain.repositories.common.local.realm.BaseLocalStorageRealm

import io.realm.Realm

class UserSettingsLocalStorage : BaseLocalStorageRealm(), IUserSettingsLocalStorage {
    override fun getUserSettings(): NotificationSettings? {
        // use closes the Realm instance on both the early null return and the normal return.
        Realm.getDefaultInstance().use { realm ->
            val userSettingsRealm = realm.where(UserSettingsRealm::class.java)
                .findFirst() ?: return null
            return realm.copyFromRealm(userSettingsRealm)?.map2data()
        }
    }

    override fun addUserSettings(userSettings: NotificationSettings) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { transactionRealm ->
            val userSettingsRealm = userSettings.map2realm()
            // Replaces a stored record with the same primary key instead of adding a second one.
            transactionRealm.copyToRealmOrUpdate(userSettingsRealm)
        }
        realm.close()
    }
}
