/*
 * Retrofit declaration of the event HTTP endpoints, implemented at runtime by
 * IRestClient.createService. Relative paths resolve against the client's base URL, while
 * getEventList uses an absolute URL that Retrofit takes as it stands. Several methods target the
 * same event/list path and differ only in which query parameters they send. Each call returns an
 * RxJava Observable.
 */
package info.zalvirex.ss.domain.repositories.event.rest;

import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.EventDownloadLink;
import info.zalvirex.ss.domain.model.data.EventList;
import info.zalvirex.ss.domain.model.data.EventType;
import info.zalvirex.ss.domain.model.rest.EventFavouriteRequest;
import info.zalvirex.ss.domain.model.rest.EventWeekRest;
import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.EventRecordResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface IEventRestApiService {
    /**
     * The absolute URL bypasses the client's base URL. device_id fills the {id} path segment, and
     * a null userId or date is omitted from the query.
     */
    @GET("https://sensor.example/api/v3/users/{id}/events") Observable<EventList> getEventList(@Path("id") int device_id, @Query("lastId") int last_id, @Query("userId") Integer userId, @Query("date") String date);

    @GET("event/types") Observable<List<EventType>> getEventTypes();

    @GET("event/list") Observable<EventList> getEventsByExactDate(@Query("exactEventDate") String exactEventDate);

    @GET("event/week") Observable<EventWeekRest> getDatesWithEvent();

    @GET("event/{eventId}/record") Observable<EventRecordResponse> eventRecord(@Path("eventId") int eventId);

    @GET("event/list") Observable<EventList> getEventsOnAllDevices(@Query("lastEventDate") String lastEventDate);

    @GET("event/list") Observable<EventList> getEventsByDevices(@Query("lastEventDate") String lastEventDate, @Query("deviceIds[]") List<Integer> deviceIds);

    @GET("event/list") Observable<EventList> getEventsByUsers(@Query("lastEventDate") String lastEventDate, @Query("userIds[]") List<Integer> userIds);

    @GET("event/list") Observable<EventList> getEventsLast24Hours(@Query("userIds[]") List<Integer> userIds, @Query("dayEventDate") String dayEventDate);

    @GET("event/favourites/get") Observable<EventList> getFavouriteEvents(@Query("lastEventDate") String lastEventDate);

    /**
     * The request object is serialized as the POST body by the converter configured in the client.
     */
    @POST("event/favourites/set") Observable<Void> setEventFavourite(@Body EventFavouriteRequest favouriteRequest);

    @GET("event/{id}/download") Observable<EventDownloadLink> getDownloadLink(@Path("id") int eventId);

    /**
     * Void means only success or failure matters; the response body is not read into an object.
     */
    @DELETE("event/{id}/delete") Observable<Void> deleteEvent(@Path("id") int eventId);

    @DELETE("event/delete") Observable<Void> deleteAllEvents();

    @GET("event/{eventId}") Observable<Event> getEvent(@Path("eventId") int eventId);
}
