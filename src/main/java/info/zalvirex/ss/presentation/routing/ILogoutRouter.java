/*
 * Sends the user back to authentication; LogoutRouter implements it.
 */
package info.zalvirex.ss.presentation.routing;

public interface ILogoutRouter {
    void logout(String message);
}
