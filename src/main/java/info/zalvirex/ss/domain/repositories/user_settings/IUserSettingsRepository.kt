/*
 * Declares the notification settings contract: a synchronous read from the cache, plus Rx
 * Observables that fetch settings from the server and change single flags remotely.
 */
package info.zalvirex.ss.domain.repositories.user_settings

import info.zalvirex.ss.domain.model.data.NotificationSettings
import rx.Observable

interface IUserSettingsRepository {

    fun getUserSettingsFromCache(): NotificationSettings?
    fun getUserSettingsFromServer(): Observable<NotificationSettings>
    fun updateNotificationSettings(typeNotification: Int, settings: NotificationSettings): Observable<Void?>
    fun enableOnlyImportantEvents(enable: Boolean): Observable<Void?>

}
