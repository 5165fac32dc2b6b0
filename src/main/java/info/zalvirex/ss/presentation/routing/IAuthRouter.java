/*
 * Navigation steps of the login flow: the SMS step, camera setup and the main screen.
 */
package info.zalvirex.ss.presentation.routing;

public interface IAuthRouter {

    void showSmsFragment(String login);

    void openSetupCameraActivity();

    void showMainActivity();
}
