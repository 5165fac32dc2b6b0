/*
 * Declares local storage for users and the session token. It can look up users by id, hold one
 * current user with its token, save users one at a time or in bulk, delete a user and clear stored
 * user info.
 */
package info.zalvirex.ss.domain.repositories.user.local;

import info.zalvirex.ss.domain.model.data.Token;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.repositories.common.local.ILocalStorage;

import java.util.List;

public interface IUserLocalStorage extends ILocalStorage {

    User getUser(int id);

    User getCurrentUser();

    void addCurrentUser(User userRealm, Token token);

    void updateCurrentUser(User userRealm);

    Token getCurrentToken();

    void updateToken(Token tokenRealm);

    void addUser(User userRealm);

    List<User> updateUsers(final List<User> users);

    void clearUserInfo();

    void deleteUser(int userId);
}
