/*
 * Carries out user-profile operations by delegating to three repositories: users, events and
 * authentication. Each subscriber-based method asks the matching repository for its result, passes
 * that with the caller's subscriber to standartIO, and hands the outcome to the inherited
 * subscribeIO. Results therefore reach the caller only through the subscriber. getCurrentUser is
 * the exception and returns the user repository's answer straight away. Logout goes through the
 * authentication repository, not the user repository.
 */
package info.zalvirex.ss.domain.interactors.user;

import android.net.Uri;

import info.zalvirex.ss.domain.common.RxExtensionsKt;
import info.zalvirex.ss.domain.interactors.ABaseInteractor;
import info.zalvirex.ss.domain.model.data.EventList;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.rest.LocationRequestRest;
import info.zalvirex.ss.domain.repositories.auth.IAuthRepository;
import info.zalvirex.ss.domain.repositories.event.IEventRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class UserProfileInteractor extends ABaseInteractor implements IUserProfileInteractor {
    IUserRepository userRepository;
    IEventRepository eventRepository;
    IAuthRepository authRepository;

    public UserProfileInteractor(IUserRepository userRepository, IEventRepository eventRepository,
                                 IAuthRepository authRepository) {
        this.userRepository = userRepository;
        this.eventRepository = eventRepository;
        this.authRepository = authRepository;
    }

    @Override
    public User getCurrentUser() {
        // Returns the repository's answer at once, without a subscriber or subscribeIO.
        return userRepository.getCurrentUser();
    }

    @Override
    public void getUser(Subscriber<User> subscriber, int userId) {
        subscribeIO(RxExtensionsKt.standartIO(userRepository.getUserById(userId), subscriber));
    }

    @Override
    public void deleteUser(Subscriber<Void> subscriber, int userId) {
        subscribeIO(RxExtensionsKt.standartIO(userRepository.deleteUser(userId), subscriber));
    }

    @Override
    public void logout(Subscriber<Void> subscriber) {
        // Uses the authentication repository; the user repository plays no part in logout.
        subscribeIO(RxExtensionsKt.standartIO(authRepository.logout(), subscriber));
    }

    @Override
    public void getEventsByUserFromCache(Subscriber<EventList> subscriber, int userId) {
        // The event repository takes a list of user ids, so the single id is wrapped: userId 7
        // becomes [7]. A new list is built on each call.
        List<Integer> list = new ArrayList<>();
        list.add(userId);
        // Reads through the repository's cache method, in contrast to getEvents, which asks for
        // the last 24 hours.
        subscribeIO(RxExtensionsKt.standartIO(eventRepository.getAllEventsFromCache(null, list), subscriber));
    }

    @Override
    public void getEvents(Subscriber<EventList> subscriber, int userId) {
        // Same one-element wrapping as the cache variant, here fed to the last-24-hours query.
        List<Integer> list = new ArrayList<>();
        list.add(userId);
        subscribeIO(RxExtensionsKt.standartIO(eventRepository.getEventsLast24Hours(list), subscriber));
    }

    @Override
    public void setUserProfileImage(Subscriber<Void> subscriber, Uri uri) {
        // The Uri goes to the repository as given; this interactor does no reading or checking of
        // it.
        subscribeIO(RxExtensionsKt.standartIO(userRepository.setUserProfileImage(uri),
                subscriber));
    }

    @Override
    public void setImageUrlFromGoogleAccount(Subscriber<Void> subscriber, String url) {
        subscribeIO(RxExtensionsKt.standartIO(userRepository.setImageUrlFromGoogleAccount(url),
                subscriber));
    }

    @Override
    public void getCurrentUserInfo(Subscriber<User> subscriber) {
        subscribeIO(RxExtensionsKt.standartIO(userRepository.getUserData(),
                subscriber));
    }

    @Override
    public void getUsersByDevice(Subscriber<List<User>> subscriber, int deviceId) {
        subscribeIO(RxExtensionsKt.standartIO(userRepository.getUsersByDevice(deviceId),
                subscriber));
    }

    @Override
    public void setUserName(Subscriber<Void> subscriber, String newName) {
        subscribeIO(RxExtensionsKt.standartIO(userRepository.setUserName(newName),
                subscriber));
    }

    @Override
    public void changeStatusHomelocation(Subscriber<Void> subscriber, LocationRequestRest locationRest) {
        // Passes the location request through unchanged.
        subscribeIO(RxExtensionsKt.standartIO(userRepository.changeStatusHomelocation(locationRest),
                subscriber));
    }
}
