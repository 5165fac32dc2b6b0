/*
 * Contract for user data. The current user and token are returned directly. Server operations on
 * users, profile name and image, push token, home and current location and app version are
 * returned as rx Observables. Callers must subscribe to an Observable to get its result or
 * completion.
 */
package info.zalvirex.ss.domain.repositories.user;

import android.net.Uri;

import info.zalvirex.ss.domain.model.data.Token;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.rest.LocationRequestRest;
import info.zalvirex.ss.domain.model.rest.LocationResponse;
import info.zalvirex.ss.domain.model.rest.UserAddRequestRest;
import info.zalvirex.ss.domain.model.rest.VersionAppResponse;

import java.util.List;

import rx.Observable;

public interface IUserRepository{
    Token getProfileToken();

    User getCurrentUser();

    /**
     * In UserRepository the list arrives with home users first and is also saved locally.
     */
    Observable<List<User>> getUsersByDevice(int devID);

    Observable<User> getUserById(int user_id);

    Observable<Void> deleteUser(int accountId);

    Observable<Void> setUserProfileImage(Uri selectedImage);

    Observable<Void> sendPushToken();

    Observable<Void> setUserName(String name);

    Observable<Void> setImageUrlFromGoogleAccount(String photoUrl);

    Observable<User> getUserData();

    Observable<Void> setHomeLocation(LocationRequestRest locationRequestRest);

    Observable<LocationResponse> setCurrentLocation(LocationRequestRest locationRequestRest);

    Observable<Void> changeStatusHomelocation(LocationRequestRest locationRequestRest);

    Observable<User> addNewUser(UserAddRequestRest userAddRequestRest);

    Observable<VersionAppResponse> getLastVersionApplication();
}
