/*
 * Defines the user-related remote calls as RxJava Observables. They cover fetching one user or all
 * users of a device, sending locations, registering a mobile token, adding and deleting users,
 * changing name and avatar, and asking for the latest app version. UserRestApi sends these calls
 * through Retrofit, and UserRestAPIStub answers them from fixed data.
 */
package info.zalvirex.ss.domain.repositories.user.rest;

import android.support.annotation.NonNull;

import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.rest.LocationRequestRest;
import info.zalvirex.ss.domain.model.rest.LocationResponse;
import info.zalvirex.ss.domain.model.rest.MobileTokenRequest;
import info.zalvirex.ss.domain.model.rest.UserAddRequestRest;
import info.zalvirex.ss.domain.model.rest.UserAvatarRequest;
import info.zalvirex.ss.domain.model.rest.UserNameRequest;
import info.zalvirex.ss.domain.model.rest.VersionAppResponse;
import info.zalvirex.ss.domain.repositories.common.rest.IRestApi;

import java.io.File;
import java.util.List;

import rx.Observable;

public interface IUserRestApi extends IRestApi {

    @NonNull
    Observable<User> getUserData(@NonNull final int userId);

    @NonNull
    Observable<List<User>> getUsersByDevice(final int deviceId);

    @NonNull
    Observable<LocationResponse> setCurrentLocation(@NonNull LocationRequestRest locationRequestRest);

    @NonNull
    Observable<Void> changeStatusHomelocation(final int userId, @NonNull LocationRequestRest locationRequestRest);

    @NonNull
    Observable<Void> setHomeLocation(final int userId, @NonNull LocationRequestRest locationRequestRest);

    @NonNull
    Observable<Void> mobileToken(final int userId, @NonNull MobileTokenRequest mobileTokenRequest);

    @NonNull
    Observable<User> addNewUser(@NonNull UserAddRequestRest userAddRequestRest);

    @NonNull
    Observable<Void> deleteUser(final int userId);

    /**
     * Takes a plain File; the network implementation wraps it into a multipart image part, so
     * callers do not build the request body.
     */
    @NonNull
    Observable<User> setUserProfileImage(@NonNull File image);

    @NonNull
    Observable<Void> setUserName(@NonNull UserNameRequest userNameRequest);

    @NonNull
    Observable<Void> setImageUrlFromGoogleAccount(@NonNull UserAvatarRequest userAvatarRequest);

    /**
     * Takes no arguments; the platform is fixed in the service path.
     */
    @NonNull
    Observable<VersionAppResponse> getLastVersionApplication();
}
