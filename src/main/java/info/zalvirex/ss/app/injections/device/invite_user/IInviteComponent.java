/*
 * A Dagger subcomponent, scoped per activity, that combines the device, invite, user settings and
 * bugshaker modules and injects the fields of InviteUserActivity.
 */
package info.zalvirex.ss.app.injections.device.invite_user;

import dagger.Subcomponent;

import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule;
import info.zalvirex.ss.app.injections.device.DevicesModule;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.app.injections.user_settings.UserSettingsModule;
import info.zalvirex.ss.presentation.device.camera.invite_user.InviteUserActivity;

@Subcomponent(modules = {
        DevicesModule.class,
        InviteModule.class,
        UserSettingsModule.class,
        BugshakerModule.class,
})
@PerActivity
public interface IInviteComponent {
    // Per-activity bindings are cached for the life of this component instance, so an activity
    // should inject from its own instance.
    void inject(InviteUserActivity inviteUserActivity);
}
