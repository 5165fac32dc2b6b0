/*
 * Keeps users and the session token in the default Realm, and mirrors the current user and token
 * in two in-memory fields so that repeated reads skip the database. Each method opens its own
 * Realm instance in try-with-resources. Values leave as unmanaged copies made with copyFromRealm,
 * so they stay readable after that instance closes. Writes that change the current user go through
 * setCurrentUser, which also pushes the user to Utils.
 */
package info.zalvirex.ss.domain.repositories.user.local;

import info.zalvirex.ss.common.Utils;
import info.zalvirex.ss.domain.model.data.Token;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.extensions.UserExtensionsKt;
import info.zalvirex.ss.domain.model.realm.TokenRealm;
import info.zalvirex.ss.domain.model.realm.UserRealm;
import info.zalvirex.ss.domain.repositories.common.local.realm.BaseLocalStorageRealm;

import io.realm.Realm;

import java.util.List;

public class UserLocalStorageRealm extends BaseLocalStorageRealm implements IUserLocalStorage {

    /**
     * Unmanaged copy of the user flagged current. It is null until first read or after
     * clearUserInfo, and getCurrentUser checks it before querying.
     */
    UserRealm currentUser;
    /**
     * Unmanaged copy of the stored token. updateToken and clearUserInfo reset it, and
     * getCurrentToken reloads it from the database when it is null.
     */
    TokenRealm currentToken;


    @Override
    public User getUser(int id) {
        try (Realm realm = Realm.getDefaultInstance()) {
            final UserRealm realmResult = realm.where(UserRealm.class).equalTo("id", id).findFirst();
            if (realmResult != null) {
                return UserExtensionsKt.map2data(realm.copyFromRealm(realmResult));
            } else {
                return null;
            }
        }
    }

    @Override
    public User getCurrentUser() {
        if (currentUser != null)
            return UserExtensionsKt.map2data(currentUser);

        try (Realm realm = Realm.getDefaultInstance()) {
            final UserRealm realmResult = realm.where(UserRealm.class).equalTo("isCurrent", true).findFirst();
            if (realmResult != null) {
                // The copy is taken inside the try block because a managed object becomes unusable
                // once its Realm closes.
                setCurrentUser(realm.copyFromRealm(realmResult));
            } else {
                return null;
            }
        }
        return UserExtensionsKt.map2data(currentUser);
    }

    private void setCurrentUser(UserRealm userRealm) {
        // Only a non-null user is passed on to Utils; clearing sets just the field.
        if (userRealm != null) {
            Utils.setCurrentUser(UserExtensionsKt.map2data(userRealm));
        }
        currentUser = userRealm;
    }

    @Override
    public void addCurrentUser(User user, Token token) {
        // Clearing must run first: it deletes every Realm object, so running it after updateToken
        // or after the save would erase the new token or user.
        clearUserInfo();
        updateToken(token);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            // Marks the caller's own object before mapping, so the stored row has isCurrent true
            // and getCurrentUser's query can find it later.
            user.setCurrent(true);
            setCurrentUser( realm.copyFromRealm(realm.copyToRealmOrUpdate(UserExtensionsKt.map2realm(user))));
            realm.commitTransaction();
        }
    }

    @Override
    public void updateCurrentUser(User userRealm) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            setCurrentUser(realm.copyFromRealm(realm.copyToRealmOrUpdate(UserExtensionsKt.map2realm(userRealm))));
            realm.commitTransaction();
        }
    }

    @Override
    public synchronized Token getCurrentToken() {
        if (currentToken == null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                TokenRealm token = realm.where(TokenRealm.class).findFirst();
                currentToken = (token != null) ? realm.copyFromRealm(token) : null;
            }
        }

        return UserExtensionsKt.realmToken2Data(currentToken);
    }

    /**
     * Replaces rather than adds: every TokenRealm row is deleted in the same transaction, so at
     * most one token is stored and getCurrentToken's findFirst reads that one.
     */
    @Override
    public synchronized void updateToken(Token tokenRealm) {
        currentToken = null;
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.where(TokenRealm.class).findAll().deleteAllFromRealm();
            currentToken = realm.copyFromRealm((realm.copyToRealmOrUpdate(UserExtensionsKt.dataToken2Realm(tokenRealm))));
            realm.commitTransaction();
        }
    }

    @Override
    public void addUser(User userRealm) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(UserExtensionsKt.map2realm(userRealm));
            realm.commitTransaction();
        }
    }

    @Override
    public synchronized List<User> updateUsers(final List<User> users) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction((Realm r) -> {
                List<UserRealm> userRealms = r.copyToRealmOrUpdate(UserExtensionsKt.map2RealmList(users));
                // Only the first element is checked. For [A current, B] the cache becomes A, while
                // for [B, A current] it is left as it was. The input list, not the saved objects,
                // is returned.
                if (users.size() > 0 && users.get(0) != null && users.get(0).isCurrent()) {
                    setCurrentUser(r.copyFromRealm(userRealms.get(0)));
                }
            });
        }

        return users;
    }

    @Override
    public synchronized void clearUserInfo() {
        currentToken = null;
        setCurrentUser(null);

        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            // deleteAll removes objects of every class in this Realm, not only users and tokens.
            realm.deleteAll();
            realm.commitTransaction();
        }
    }

    @Override
    public void deleteUser(final int userId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            UserRealm user = realm.where(UserRealm.class).equalTo("id", userId).findFirst();
            realm.commitTransaction();
        }
    }
}
