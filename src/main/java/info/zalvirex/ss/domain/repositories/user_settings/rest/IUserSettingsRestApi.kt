/*
 * Declares the remote operations on one user's settings. Each is keyed by the user's numeric id
 * and returns an RxJava Observable. The four change operations return Observable<Void>, so they
 * carry no result data to the caller.
 */
package info.zalvirex.ss.domain.repositories.user_settings.rest

import info.zalvirex.ss.domain.model.data.NotificationSettings
import info.zalvirex.ss.domain.model.rest.NotifyChangeRequest
import info.zalvirex.ss.domain.repositories.common.rest.IRestApi

import rx.Observable

interface IUserSettingsRestApi : IRestApi {
    fun getUserSettings(userId: Int): Observable<NotificationSettings>

    fun changeStateNotifyDetection(userId: Int, request: NotifyChangeRequest): Observable<Void>

    fun changeStateNotifyHomeStatus(userId: Int, request: NotifyChangeRequest): Observable<Void>

    fun changeStateNotifyCameraStatus(userId: Int, request: NotifyChangeRequest): Observable<Void>

    fun enableOnlyImportantEvents(userId: Int, enable: Boolean): Observable<Void>
}
