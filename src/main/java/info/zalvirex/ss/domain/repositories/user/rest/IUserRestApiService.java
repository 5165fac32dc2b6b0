/*
 * Retrofit declaration of the user endpoints; the client turns each annotated method into an HTTP
 * call that returns an Observable. Paths written as full addresses bypass the client's base URL,
 * while relative ones are resolved against it, so changing the base URL moves only the relative
 * endpoints. Request bodies are serialized by whatever converter the client installs.
 */
package info.zalvirex.ss.domain.repositories.user.rest;

import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.rest.LocationRequestRest;
import info.zalvirex.ss.domain.model.rest.LocationResponse;
import info.zalvirex.ss.domain.model.rest.MobileTokenRequest;
import info.zalvirex.ss.domain.model.rest.UserAddRequestRest;
import info.zalvirex.ss.domain.model.rest.UserAvatarRequest;
import info.zalvirex.ss.domain.model.rest.UserNameRequest;
import info.zalvirex.ss.domain.model.rest.VersionAppResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

public interface IUserRestApiService {

    @GET("https://service.example/api/v3/users/{id}")
    Observable<User> getUserData(@Path("id") final int userId);

    @GET("device/{deviceId}/users")
    Observable<List<User>> getUsersByDevice(@Path("deviceId") final int deviceId);

    @POST("user/location")
    Observable<LocationResponse> setCurrentLocation(@Body LocationRequestRest locationRequestRest);

    @POST("https://service.example/api/v3/users/{id}/location/home")
    Observable<Void> changeStatusHomelocation(@Path("id") final int userId, @Body LocationRequestRest locationRequestRest);

    @POST("https://service.example/api/v3/users/{id}/devices/location")
    Observable<Void> setHomeLocation(@Path("id") final int userId, @Body LocationRequestRest locationRequestRest);

    @POST("https://service.example/api/v3/users/{id}/mobile")
    Observable<Void> mobileToken(@Path("id") final int userId, @Body MobileTokenRequest mobileTokenRequest);

    @DELETE("device/user/{userId}")
    Observable<Void> deleteUser(@Path("userId") final int userId);

    /**
     * Multipart request: the single part is sent as the caller built it, including its form field
     * name and file name.
     */
    @Multipart
    @POST("user/image/file")
    Observable<User> setUserProfileImage(@Part MultipartBody.Part image);

    @POST("user/name")
    Observable<Void> setUserName(@Body UserNameRequest userNameRequest);

    @POST("user/image/url")
    Observable<Void> setImageUrlFromGoogleAccount(@Body UserAvatarRequest userAvatarRequest);

    @POST("device/user")
    Observable<User> addNewUser(@Body UserAddRequestRest userAddRequestRest);

    /**
     * The platform query parameter is fixed in the path, so every call asks about the android
     * version.
     */
    @GET("handle/version?platform=android")
    Observable<VersionAppResponse> getLastVersionApplication();
}
