/*
 * Defines an activity-scoped subcomponent that joins LaunchModule with the event, Bugshaker,
 * user-profile, user-settings, logout and device modules, so a LaunchActivity can receive bindings
 * from all of them in one inject call. Objects bound with @PerActivity live as long as one
 * instance of this subcomponent.
 */
package info.zalvirex.ss.app.injections.launch;

import dagger.Subcomponent;

import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule;
import info.zalvirex.ss.app.injections.device.DevicesModule;
import info.zalvirex.ss.app.injections.event.EventModule;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.app.injections.user_profile.LogoutModule;
import info.zalvirex.ss.app.injections.user_profile.UserProfileModule;
import info.zalvirex.ss.app.injections.user_settings.UserSettingsModule;
import info.zalvirex.ss.presentation.launch.LaunchActivity;

@PerActivity
@Subcomponent(
        modules = {
                LaunchModule.class,
                EventModule.class,
                BugshakerModule.class,
                UserProfileModule.class,
                UserSettingsModule.class,
                LogoutModule.class,
                DevicesModule.class})
public interface ILaunchComponent {
    void inject(LaunchActivity activity);
}
