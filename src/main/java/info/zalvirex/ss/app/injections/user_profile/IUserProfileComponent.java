/*
 * Activity-scoped subcomponent shared by the friend profile activity and the two profile
 * fragments. All three injection targets draw from the same six modules, from profile and user
 * settings through logout and bugshaker. Within one component instance, each PerActivity binding,
 * such as the auth repository, is built once and shared by every target that instance injects.
 */
package info.zalvirex.ss.app.injections.user_profile;

import dagger.Subcomponent;

import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule;
import info.zalvirex.ss.app.injections.device.DevicesModule;
import info.zalvirex.ss.app.injections.event.EventModule;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.app.injections.user_settings.UserSettingsModule;
import info.zalvirex.ss.presentation.user.friend_profile.FriendProfileActivity;
import info.zalvirex.ss.presentation.user.ott.UserProfileOttFragment;
import info.zalvirex.ss.presentation.user.self_profile.SelfProfileFragment;

@PerActivity
@Subcomponent(modules = {
        UserProfileModule.class,
        UserSettingsModule.class,
        DevicesModule.class,
        EventModule.class,
        LogoutModule.class,
        BugshakerModule.class
})
public interface IUserProfileComponent {

    void inject(FriendProfileActivity activity);
    void inject(UserProfileOttFragment fragment);
    void inject(SelfProfileFragment fragment);
}
