/*
 * Per-activity subcomponent that injects the push-message service and the token watcher with push,
 * device and user-settings bindings.
 */
package info.zalvirex.ss.app.injections.push;

import dagger.Subcomponent;

import info.zalvirex.ss.app.injections.device.DevicesModule;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.app.injections.user_settings.UserSettingsModule;
import info.zalvirex.ss.domain.services.push.FCMIdWatcher;
import info.zalvirex.ss.domain.services.push.FCMService;

@PerActivity
@Subcomponent(modules = {PushModule.class, DevicesModule.class, UserSettingsModule.class})
public interface IPushComponent {

    // Both services injected from one subcomponent instance share its @PerActivity objects.
    void inject(FCMService service);

    void inject(FCMIdWatcher watcher);
}
