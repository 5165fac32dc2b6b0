/*
 * Implements the user settings REST API without any network call. Settings reads succeed or fail
 * according to a public field, not the requested user.
 */
package info.zalvirex.ss.domain.repositories.user_settings.rest;

import info.zalvirex.ss.domain.model.data.NotificationSettings;
import info.zalvirex.ss.domain.model.rest.NotifyChangeRequest;
import info.zalvirex.ss.domain.repositories.common.exceptions.RepositoryException;

import rx.Observable;

public class UserSettingsRestApiDummy implements IUserSettingsRestApi {
    /**
     * Starts at -1, so getUserSettings fails until a caller sets this to 1. The userId argument is
     * never consulted.
     */
    public int idCurrentUser = -1;
    @Override
    public Observable<NotificationSettings> getUserSettings(int userId) {
        // Any value other than 1 yields an error Observable carrying RepositoryException, while 1
        // yields one default NotificationSettings.
        if(idCurrentUser != 1) return Observable.error(new RepositoryException("User haven't settings"));
        return Observable.just(new NotificationSettings());
    }

    @Override
    public void cancelAllRequests() {

    }

    @Override
    public Observable<Void> changeStateNotifyCameraStatus(int userId, NotifyChangeRequest userSettingsJson) {
        return null;
    }

    @Override
    public Observable<Void> changeStateNotifyDetection(int userId, NotifyChangeRequest userSettingsJson) {
        return null;
    }

    @Override
    public Observable<Void> changeStateNotifyHomeStatus(int userId, NotifyChangeRequest userSettingsJson) {
        return null;
    }

    @Override
    public Observable<Void> enableOnlyImportantEvents(int idCurrentUser, boolean b) {
        return null;
    }
}
