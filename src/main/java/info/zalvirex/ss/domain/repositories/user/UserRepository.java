/*
 * Combines a local user store with a REST API. Simple reads come straight from local storage, and
 * server calls are built as rx Observables that write their results back into the local store as
 * they pass through. Most server calls are wrapped by RxExtensionsKt.defaultObservable. Several
 * methods need the stored current user for its id and return Observable.empty() when there is
 * none, so nothing is sent and subscribers only see completion. Local writes sit in doOnNext,
 * doOnCompleted, map or flatMap steps, so an error from the request skips them.
 */
package info.zalvirex.ss.domain.repositories.user;

import android.net.Uri;

import com.google.firebase.iid.FirebaseInstanceId;

import info.zalvirex.ss.domain.common.RxExtensionsKt;
import info.zalvirex.ss.domain.model.data.Token;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.rest.LocationRequestRest;
import info.zalvirex.ss.domain.model.rest.LocationResponse;
import info.zalvirex.ss.domain.model.rest.MobileTokenRequest;
import info.zalvirex.ss.domain.model.rest.UserAddRequestRest;
import info.zalvirex.ss.domain.model.rest.UserAvatarRequest;
import info.zalvirex.ss.domain.model.rest.UserNameRequest;
import info.zalvirex.ss.domain.model.rest.VersionAppResponse;
import info.zalvirex.ss.domain.repositories.common.BaseRepository;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.domain.repositories.user.rest.IUserRestApi;

import java.io.File;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class UserRepository extends BaseRepository implements IUserRepository {

    IUserLocalStorage localStorage;
    IUserRestApi restApi;

    public UserRepository( IUserLocalStorage localStorage, IUserRestApi restApi) {
        this.localStorage = localStorage;
        this.restApi = restApi;
    }

    @Override
    public Token getProfileToken() {
        // The token comes from local storage only, with no network call.
        return localStorage.getCurrentToken();
    }

    @Override
    public User getCurrentUser() {
        return localStorage.getCurrentUser();
    }

    @Override
    public Observable<List<User>> getUsersByDevice(final int devID) {
        // The REST list is sorted, then saved locally through doOnNext before subscribers receive
        // it.
        return RxExtensionsKt.defaultObservable(restApi.getUsersByDevice(devID)
                .flatMap(users -> {
                        // Sorts in place so users whose isHome is true come first, because
                        // comparing o2 before o1 reverses Boolean.compare's false-before-true
                        // order. For example, [false, true, false] becomes [true, false, false].
                        // The sort is stable, so users with the same flag keep the server's order.
                        Collections.sort(users, (o1, o2) -> Boolean.compare(o2.isHome(), o1.isHome()));
                        return Observable.just(users);
                    }
                )
                .doOnNext(users -> {localStorage.updateUsers(users);}));

    }

    @Override
    public Observable<User> getUserById(int user_id) {
        // Reads only local storage: emits the user with that id if it is stored, and otherwise
        // completes without emitting.
        return Observable.create(subscriber -> {
            User user = localStorage.getUser(user_id);
            if (user != null)
                subscriber.onNext(user);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Void> deleteUser(final int userId) {
        // The local copy is removed only once the server delete completes; an error skips it.
        return RxExtensionsKt.defaultObservable(restApi.deleteUser(userId)
                .doOnCompleted(() -> {
                    localStorage.deleteUser(userId);
                }));
    }


    @Override
    public Observable<Void> sendPushToken() {
        User currentUser = getCurrentUser();
        // Without a current user there is no id to register the token under, so nothing is sent.
        if ( currentUser == null )
            return Observable.empty();

        MobileTokenRequest mobileTokenRequest = new MobileTokenRequest();
        mobileTokenRequest.setPlatform( "Android" );

        // The Firebase token is read when this method is called, not when the Observable is
        // subscribed.
        String firebaseInstanceToken = FirebaseInstanceId.getInstance().getToken();
        logD("Send Firebase token");
        mobileTokenRequest.setToken( firebaseInstanceToken );
        // Unlike most calls here, this one is returned without defaultObservable.
        return restApi.mobileToken(currentUser.getId(), mobileTokenRequest);
    }

    @Override
    public Observable<Void> setUserProfileImage(Uri selectedImage) {

        // The image goes to the API as a File built from the Uri's path. The profile image of the
        // returned user is copied into both the image and preview fields of the stored current
        // user.
        return RxExtensionsKt.defaultObservable(restApi.setUserProfileImage(new File(selectedImage.getPath()))
                .flatMap(user -> {
                    User currentUser = localStorage.getCurrentUser();
                    if (currentUser != null){
                        currentUser.setProfileImage(user.getProfileImage());
                        currentUser.setProfileImagePreview(user.getProfileImage());
                        localStorage.updateCurrentUser(currentUser);
                    }
                    return null;
                }));
    }

    @Override
    public Observable<Void> setUserName(String name) {
        UserNameRequest userNameRequest = new UserNameRequest(name);
        return RxExtensionsKt.defaultObservable(restApi.setUserName(userNameRequest)
                .map( response -> {
                    // The stored name is set from the argument, not from the response, once the
                    // request succeeds.
                    User currentUser = localStorage.getCurrentUser();
                    if (currentUser != null) {
                        currentUser.setName(name);
                        localStorage.updateCurrentUser(currentUser);
                    }
                    return null;
                } ));

    }

    @Override
    public Observable<Void> setImageUrlFromGoogleAccount(String photoUrl) {
        UserAvatarRequest userAvatarRequest = new UserAvatarRequest(photoUrl);
        return RxExtensionsKt.defaultObservable(restApi.setImageUrlFromGoogleAccount(userAvatarRequest));
    }

    @Override
    public Observable<User> getUserData() {
        User currentUser = getCurrentUser();
        if ( currentUser == null )
            return Observable.empty();
        return RxExtensionsKt.defaultObservable(restApi.getUserData(currentUser.getId())
                .flatMap(user -> {
                    // The server's user replaces the stored current user before it is passed on.
                    localStorage.updateCurrentUser(user);
                    return Observable.just(user);
                }));
    }

    @Override
    public Observable<VersionAppResponse> getLastVersionApplication() {
        return RxExtensionsKt.defaultObservable(restApi.getLastVersionApplication());
    }

    @Override
    public Observable<Void> setHomeLocation(LocationRequestRest locationRequestRest) {
        User currentUser = getCurrentUser();
        if (currentUser == null)
            return Observable.empty();
        return RxExtensionsKt.defaultObservable(restApi.setHomeLocation(currentUser.getId(), locationRequestRest));
    }

    @Override
    public Observable<LocationResponse> setCurrentLocation(LocationRequestRest locationRequestRest) {
        // Needs no user id, so unlike setHomeLocation it runs even with no current user.
        return RxExtensionsKt.defaultObservable(restApi.setCurrentLocation(locationRequestRest));
    }

    @Override
    public Observable<Void> changeStatusHomelocation(LocationRequestRest locationRequestRest) {
        // The user object is captured here, at call time. After the request completes, its home
        // flag is set from the request's isHome and it is stored.
        User user = getCurrentUser();
        if (user == null)
            return Observable.empty();
        return RxExtensionsKt.defaultObservable(restApi.changeStatusHomelocation(user.getId(), locationRequestRest)
                .doOnCompleted(() -> {
                    user.setHome(locationRequestRest.isHome());
                    localStorage.updateCurrentUser(user);
                }));
    }

    @Override
    public Observable<User> addNewUser(UserAddRequestRest userAddRequestRest) {
        return RxExtensionsKt.defaultObservable(restApi.addNewUser(userAddRequestRest)
                .doOnNext(user -> {
                        // Each user the server returns is added to local storage as it passes
                        // through.
                        localStorage.addUser(user);
                }));
    }


}
