/*
 * Retrofit description of the user settings endpoints: one GET reads the settings and four POSTs
 * each change a single option. In every method, @Path fills the {id} segment of the path from
 * userId, and @Body sends the request object as the request body. The three notify calls share the
 * NotifyChangeRequest body type, while the important-events call takes EnableImportantRequest.
 */
package info.zalvirex.ss.domain.repositories.user_settings.rest

import info.zalvirex.ss.domain.model.data.NotificationSettings
import info.zalvirex.ss.domain.model.rest.EnableImportantRequest
import info.zalvirex.ss.domain.model.rest.NotifyChangeRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import rx.Observable

interface IUserSettingsRestApiService {
    @GET("https://api.example/api/v3/users/{id}/settings")
    fun getUserSettings(@Path("id") userId: Int): Observable<NotificationSettings>

    @POST("https://api.example/api/v3/users/{id}/settings/notify/detection")
    fun changeStateNotifyDetection(@Path("id") userId: Int, @Body request: NotifyChangeRequest): Observable<Void>

    @POST("https://api.example/api/v3/users/{id}/settings/notify/home")
    fun changeStateNotifyHomeStatus(@Path("id") userId: Int, @Body request: NotifyChangeRequest): Observable<Void>

    @POST("https://api.example/api/v3/users/{id}/settings/notify/reachable")
    fun changeStateNotifyCameraStatus(@Path("id") userId: Int, @Body request: NotifyChangeRequest): Observable<Void>

    @POST("https://api.example/api/v3/users/{id}/settings/important")
    fun enableOnlyImportantEvents(@Path("id") userId: Int, @Body request: EnableImportantRequest): Observable<Void>
}
