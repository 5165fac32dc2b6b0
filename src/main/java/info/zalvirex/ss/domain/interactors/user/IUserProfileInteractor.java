/*
 * Contract for user-profile work: lookup, deletion, logout, event history, profile image and name
 * changes, users per device and home-location status. Only getCurrentUser returns a value
 * directly. Every other method reports its result or completion through the subscriber it takes.
 */
package info.zalvirex.ss.domain.interactors.user;

import android.net.Uri;

import info.zalvirex.ss.domain.model.data.EventList;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.rest.LocationRequestRest;

import java.util.List;

import rx.Subscriber;

public interface IUserProfileInteractor {
    User getCurrentUser();

    void getUser(Subscriber<User> subscriber, int userId);

    void deleteUser(Subscriber<Void> subscriber, int userId);

    void logout(Subscriber<Void> subscriber);

    void getEventsByUserFromCache(Subscriber<EventList> subscriber, int userId);

    void getEvents(Subscriber<EventList> subscriber, int userId);

    void setUserProfileImage(Subscriber<Void> subscriber, Uri uri);

    /**
     * Takes an image URL as a string, unlike setUserProfileImage, which takes an Android Uri.
     */
    void setImageUrlFromGoogleAccount(Subscriber<Void> subscriber, String url);

    void getCurrentUserInfo(Subscriber<User> subscriber);

    void getUsersByDevice(Subscriber<List<User>> subscriber, int deviceId);

    void setUserName(Subscriber<Void> subscriber, String newName);

    void changeStatusHomelocation(Subscriber<Void> subscriber, LocationRequestRest locationRest);
}
