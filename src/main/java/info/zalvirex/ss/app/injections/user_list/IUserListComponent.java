/*
 * Activity-scoped subcomponent that injects UserListActivity from the user list, event, logout and
 * bugshaker modules. LogoutModule binds the IAuthRepository that UserListModule's profile
 * interactor needs.
 */
package info.zalvirex.ss.app.injections.user_list;

import dagger.Subcomponent;

import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule;
import info.zalvirex.ss.app.injections.event.EventModule;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.app.injections.user_profile.LogoutModule;
import info.zalvirex.ss.presentation.device.camera.user_list.UserListActivity;

@PerActivity
@Subcomponent(modules = {UserListModule.class, EventModule.class,LogoutModule.class,BugshakerModule.class})
public interface IUserListComponent {

    void inject(UserListActivity activity);
}
