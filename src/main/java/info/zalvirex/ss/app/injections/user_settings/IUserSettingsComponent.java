/*
 * Declares the per-activity dependency graph for the camera settings and user settings screens. It
 * combines six modules and fills the injected fields of each activity passed to an inject method.
 * Any binding the listed modules don't supply is looked up in the parent component.
 */
package info.zalvirex.ss.app.injections.user_settings;

import dagger.Subcomponent;

import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule;
import info.zalvirex.ss.app.injections.device.DevicesModule;
import info.zalvirex.ss.app.injections.event.EventModule;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.app.injections.user_profile.LogoutModule;
import info.zalvirex.ss.app.injections.user_profile.UserProfileModule;
import info.zalvirex.ss.presentation.device.camera.settings.CameraSettingsActivity;
import info.zalvirex.ss.presentation.device.camera.settings.UserSettingActivity;

@PerActivity
@Subcomponent(modules = {UserSettingsModule.class, UserProfileModule.class, EventModule.class, LogoutModule.class, DevicesModule.class, BugshakerModule.class})
public interface IUserSettingsComponent {
    void inject(CameraSettingsActivity cameraSettingsActivity);

    void inject(UserSettingActivity userSettingActivity);
}
