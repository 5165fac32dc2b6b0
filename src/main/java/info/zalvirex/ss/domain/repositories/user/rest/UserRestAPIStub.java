/*
 * Offline implementation of the user API that answers from fixed objects instead of the network.
 * The constructor fills a list of four sample users, and getUsersByDevice hands that list out. The
 * other methods return a canned user, an immediate error or an empty Observable, chosen by simple
 * checks on their arguments, so tests can reach both success and failure paths. cancelAllRequests
 * does nothing because no request is ever in flight.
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
import info.zalvirex.ss.domain.repositories.common.exceptions.RepositoryException;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class UserRestAPIStub implements IUserRestApi {

    /**
     * Sample users built once in the constructor. getUsersByDevice returns this same list object,
     * so changes a caller makes to it are seen by later calls.
     */
    List<User> userRests = new ArrayList<>();


    /**
     * Builds users with ids 31, 2, 3 and 1 in that order. Only the last one, id 1, is flagged
     * current and home, and it alone gets the current time as its registration date.
     */
    public UserRestAPIStub() {
        User user1 = new User();
        user1.setId(31);
        user1.setProfileImage("http://www.forumdaily.com/wp-content/uploads/2015/11/29660.jpg");
        user1.setName("Вова Путин");
        user1.setPhone("+7-900-555-0100");
        user1.setLastIp("203.0.113.10");
        user1.setRegistrationDate(new Date(2017, 7, 10));
        user1.setCurrent(false);
        user1.setLastOnline(new Date());

        userRests.add(user1);

        User user2 = new User();
        user2.setId(2);
        user2.setProfileImage("http://www.oxygen.com/sites/nbcuoxygen/files/field_blog_image/2015/09/will_smith.jpg");
        user2.setName("Will Smith");
        user2.setPhone("8-800-555-0100");
        user2.setLastIp("203.0.113.10");
        user2.setRegistrationDate(new Date(2017, 7, 10));
        user2.setCurrent(false);
        user2.setLastOnline(new Date());

        userRests.add(user2);

        User user3 = new User();
        user3.setId(3);
        user3.setProfileImage("http://i.huffpost.com/gadgets/slideshows/364692/slide_364692_4135590_free.jpg");
        user3.setName("Angelina Jolie");
        user3.setPhone("8-800-555-0100");
        user3.setLastIp("203.0.113.10");
        user3.setRegistrationDate(new Date(2017, 7, 10));
        user3.setCurrent(false);
        user3.setLastOnline(new Date());

        userRests.add(user3);

        User user4 = new User();
        user4.setId(1);
        user4.setProfileImage("https://photos.example/tester/photo.jpg");
        user4.setPhone("79999999991");
        user4.setName("Tester");
        user4.setCurrent(true);
        user4.setHome(true);
        user4.setLastIp("127.0.0.1");
        user4.setLastOnline(new Date());
        user4.setRegistrationDate(new Date());
        userRests.add(user4);

    }

    @NonNull
    @Override
    public Observable<User> getUserData(final int userId) {
        return null;
    }

    @NonNull
    @Override
    public Observable<User> addNewUser(@NonNull final UserAddRequestRest userAddRequestRest) {
        User userRest;

        // A phone of exactly "9999" is the one input that yields an error. Any other non-null
        // phone, including an empty one, gets the same id-4 user carrying that phone.
        if (userAddRequestRest.getPhone().equals("9999")) {
            return Observable.error(new RepositoryException("Invalid user data"));
        } else {
            userRest = new User();
            userRest.setId(4);
            userRest.setProfileImage("http://cs8.pikabu.ru/post_img/2016/05/05/8/1462449710121128257.jpg");
            userRest.setName("Robert Downey");
            userRest.setPhone(userAddRequestRest.getPhone());
            userRest.setLastIp("203.0.113.10");
            userRest.setRegistrationDate(new Date(2017, 7, 10));
            userRest.setCurrent(false);
            userRest.setLastOnline(new Date());
        }

        return Observable.just(userRest);
    }

    @NonNull
    @Override
    public Observable<List<User>> getUsersByDevice(final int deviceId) {
        // Only device id 1 is known; for example, deviceId 7 fails with "No device with 7 found".
        if (deviceId != 1) return Observable.error(new RepositoryException("No device with " + deviceId + " found"));
        else return Observable.just(userRests);
    }

    @NonNull
    @Override
    public Observable<LocationResponse> setCurrentLocation(@NonNull final LocationRequestRest locationRequestRest) {
        // Returns a freshly constructed response whatever location is sent.
        return Observable.just(new LocationResponse());
    }

    @NonNull
    @Override
    public Observable<Void> changeStatusHomelocation(final int userId, @NonNull LocationRequestRest locationRequestRest) {
        return null;
    }

    @NonNull
    @Override
    public Observable<Void> setHomeLocation(final int userId, @NonNull LocationRequestRest locationRequestRest) {
        return null;
    }

    @NonNull
    @Override
    public Observable<Void> mobileToken(final int userId, @NonNull MobileTokenRequest mobileTokenRequest) {
        return null;
    }

    @NonNull
    @Override
    public Observable<Void> deleteUser(final int userId) {
        // Ids below 1, such as 0 or -3, are rejected; any positive id completes at once with no
        // items.
        if (userId < 1)
            return Observable.error(new RepositoryException("Invalid userId"));
        else
            return Observable.empty();
    }

    @NonNull
    @Override
    public Observable<User> setUserProfileImage(@NonNull File image) {
        // Compares the path string, not the file's size. Only a File created with exactly
        // "big_file.jpg" fails, and every other file completes without emitting a User.
        if (image.getPath().equals("big_file.jpg")) {
            return Observable.error(new RepositoryException("Your file is very big! Max size 5Mb"));
        } else {
            return Observable.empty();
        }
    }

    @NonNull
    @Override
    public Observable<Void> setUserName(@NonNull final UserNameRequest userNameRequest) {
        // Only a null name is rejected; an empty name completes like any other.
        if (userNameRequest.getName() == null) {
            return Observable.error(new RepositoryException("Invalid user data"));
        } else {
            return Observable.empty();
        }
    }

    @Override
    public Observable<Void> setImageUrlFromGoogleAccount(@NonNull final UserAvatarRequest userAvatarRequest) {
        // Always completes with no items, whatever the request holds.
        return Observable.empty();
    }

    @NonNull
    @Override
    public Observable<VersionAppResponse> getLastVersionApplication() {
        return null;
    }

    /**
     * Nothing to cancel, because every Observable here is created already completed or failed.
     */
    @Override
    public void cancelAllRequests() {

    }
}
