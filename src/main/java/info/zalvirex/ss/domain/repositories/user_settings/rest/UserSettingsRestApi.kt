/*
 * Adapts the Retrofit service to the IUserSettingsRestApi contract by forwarding each call with
 * the same user id. The service is built once from the injected rest client when the object is
 * constructed, and every later request reuses it.
 */
package info.zalvirex.ss.domain.repositories.user_settings.rest

import info.zalvirex.ss.domain.model.data.NotificationSettings
import info.zalvirex.ss.domain.model.rest.EnableImportantRequest
import info.zalvirex.ss.domain.model.rest.NotifyChangeRequest
import info.zalvirex.ss.domain.repositories.common.rest.ABaseRestApi
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient

import rx.Observable

class UserSettingsRestApi(restClient: IRestClient) : ABaseRestApi(restClient),
    IUserSettingsRestApi {

    private val service: IUserSettingsRestApiService =
        restClient.createService(IUserSettingsRestApiService::class.java)

    override fun getUserSettings(userId: Int): Observable<NotificationSettings> {
        return service.getUserSettings(userId)
    }

    override fun changeStateNotifyDetection(userId: Int, request: NotifyChangeRequest): Observable<Void> {
        return service.changeStateNotifyDetection(userId, request)
    }

    override fun changeStateNotifyHomeStatus(userId: Int, request: NotifyChangeRequest): Observable<Void> {
        return service.changeStateNotifyHomeStatus(userId, request)
    }

    override fun changeStateNotifyCameraStatus(userId: Int, request: NotifyChangeRequest): Observable<Void> {
        return service.changeStateNotifyCameraStatus(userId, request)
    }

    /**
     * The interface takes a plain Boolean, but the endpoint expects a body object, so the flag is
     * wrapped here. For example, enable = true is sent as EnableImportantRequest(true).
     */
    override fun enableOnlyImportantEvents(userId: Int, enable: Boolean): Observable<Void> {
        return service.enableOnlyImportantEvents(userId, EnableImportantRequest(enable))
    }

}
