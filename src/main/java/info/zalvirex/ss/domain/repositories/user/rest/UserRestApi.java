/*
 * Network implementation of the user API that forwards each call to a Retrofit service built by
 * the injected client. Most methods pass their arguments straight through and return the service's
 * Observable unchanged. setUserProfileImage is the one method that reshapes its input, turning a
 * File into a multipart part before handing it to the service.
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
import info.zalvirex.ss.domain.repositories.common.rest.ABaseRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class UserRestApi extends ABaseRestApi implements IUserRestApi {

    /**
     * Created once in the constructor and reused for every call.
     */
    private IUserRestApiService service;

    public UserRestApi(@NonNull IRestClient client) {
        // The base class receives the client before the service is created from it.
        super(client);
        service = client.createService(IUserRestApiService.class);
    }

    @NonNull
    @Override
    public Observable<User> addNewUser(@NonNull final UserAddRequestRest userAddRequestRest) {
        return service.addNewUser(userAddRequestRest);
    }

    @NonNull
    @Override
    public Observable<List<User>> getUsersByDevice(final int deviceId) {
        return service.getUsersByDevice(deviceId);
    }

    @NonNull
    @Override
    public Observable<LocationResponse> setCurrentLocation(@NonNull final LocationRequestRest locationRequestRest) {
        return service.setCurrentLocation(locationRequestRest);
    }

    @NonNull
    @Override
    public Observable<Void> changeStatusHomelocation(final int userId, @NonNull LocationRequestRest locationRequestRest) {
        return service.changeStatusHomelocation(userId, locationRequestRest);
    }

    @NonNull
    @Override
    public Observable<Void> setHomeLocation(final int userId, @NonNull LocationRequestRest locationRequestRest) {
        return service.setHomeLocation(userId, locationRequestRest);
    }

    @NonNull
    @Override
    public Observable<Void> mobileToken(final int userId, @NonNull MobileTokenRequest mobileTokenRequest) {
        return service.mobileToken(userId, mobileTokenRequest);
    }

    @NonNull
    @Override
    public Observable<Void> deleteUser(final int userId) {
        return service.deleteUser(userId);
    }

    @NonNull
    @Override
    public Observable<User> setUserProfileImage(@NonNull File image) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), image);
        // The part is named "image", and only the file's name, not its directory, is sent as the
        // file name; for example, /cache/a/photo.jpg goes out as photo.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", image.getName(), requestFile);

        return service.setUserProfileImage(body);
    }

    @NonNull
    @Override
    public Observable<Void> setUserName(@NonNull final UserNameRequest userNameRequest) {
        return service.setUserName(userNameRequest);
    }

    @NonNull
    @Override
    public Observable<Void> setImageUrlFromGoogleAccount(@NonNull final UserAvatarRequest userAvatarRequest) {
        return service.setImageUrlFromGoogleAccount(userAvatarRequest);
    }

    @NonNull
    @Override
    public Observable<User> getUserData(@NonNull final int userId) {
        // Passes the id straight into the {id} path segment of the service call.
        return service.getUserData(userId);
    }

    @NonNull
    @Override
    public Observable<VersionAppResponse> getLastVersionApplication() {
        return service.getLastVersionApplication();
    }
}
