/*
 * Coordinates notification settings between a REST API and a local cache, tagging each request
 * with the current user's id from user storage. Server reads pass each result through the cache on
 * the way out. Updates write to the cache only once the server call completes, so a failed request
 * leaves the cached copy untouched. Every server-facing Observable is finished with
 * defaultObservable before it is returned.
 */
package info.zalvirex.ss.domain.repositories.user_settings

import info.zalvirex.ss.domain.common.defaultObservable
import info.zalvirex.ss.domain.model.data.NotificationSettings
import info.zalvirex.ss.domain.model.rest.NotifyChangeRequest
import info.zalvirex.ss.domain.repositories.common.BaseRepository
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage
import info.zalvirex.ss.domain.repositories.user_settings.local.IUserSettingsLocalStorage
import info.zalvirex.ss.domain.repositories.user_settings.rest.IUserSettingsRestApi
import rx.Observable

class UserSettingsRepository(private val localStorage: IUserSettingsLocalStorage,
                             private val userLocalStorage: IUserLocalStorage,
                             private val restApi: IUserSettingsRestApi
) : BaseRepository(), IUserSettingsRepository {

    override fun getUserSettingsFromCache(): NotificationSettings? = localStorage.getUserSettings()

    override fun getUserSettingsFromServer(): Observable<NotificationSettings> {

        // With no current user the id falls back to 0, and the request is still sent.
        val observable = restApi.getUserSettings(
                userId = userLocalStorage.getCurrentUser()?.id ?: 0
        ).map {
            // Each settings object the server returns is stored locally before subscribers receive
            // it.
            localStorage.addUserSettings(it)
            return@map it
        }

        return observable.defaultObservable()
    }

    override fun updateNotificationSettings(typeNotification: Int,
                                            settings: NotificationSettings): Observable<Void?> {
        // Only the one flag chosen by typeNotification goes to the server, yet the whole settings
        // object replaces the cached copy on completion.
        val userId = userLocalStorage.getCurrentUser()?.id ?: 0
        // 2 - home status, 3 - camera status, anything else - detection
        val observable = when (typeNotification) {
            2 ->
                restApi.changeStateNotifyHomeStatus(
                        userId,
                        NotifyChangeRequest(enable = settings.notifyHomeEnabled)
                )
            3 ->
                restApi.changeStateNotifyCameraStatus(
                        userId,
                        NotifyChangeRequest(enable = settings.notifyCameraEnabled)
                )
            else ->
                restApi.changeStateNotifyDetection(
                        userId,
                        NotifyChangeRequest(enable = settings.notifyDetectionEnabled)
                )
        }.doOnCompleted { localStorage.addUserSettings(settings) }

        return observable.defaultObservable()
    }

    override fun enableOnlyImportantEvents(enable: Boolean): Observable<Void?> {
        return restApi.enableOnlyImportantEvents(
                userId = userLocalStorage.getCurrentUser()?.id ?: 0,
                enable = enable).doOnCompleted {
            // If nothing is cached yet, the server change still happens but no local copy is
            // created.
            localStorage.getUserSettings()?.apply {
                onlyImportant = enable
                localStorage.addUserSettings(this)
            }
        }.defaultObservable()
    }
}
