/*
 * A per-activity Dagger subcomponent that wires the device, event, user settings and bugshaker
 * modules into the event playback fragment and the device event list fragment.
 */
package info.zalvirex.ss.app.injections.event;

import dagger.Subcomponent;

import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule;
import info.zalvirex.ss.app.injections.device.DevicesModule;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.app.injections.user_settings.UserSettingsModule;
import info.zalvirex.ss.presentation.device.events.DeviceEventListFragment;
import info.zalvirex.ss.presentation.device.events.EventPlayFragment;

@Subcomponent(modules = {
        DevicesModule.class,
        EventModule.class,
        UserSettingsModule.class,
        BugshakerModule.class,
})
@PerActivity
public interface IEventComponent {
    // Fragments injected through the same component instance receive the same per-activity
    // storage, API, repository and interactor.
    void inject(EventPlayFragment eventPlayFragment);

    void inject(DeviceEventListFragment deviceEventListFragment);
}
