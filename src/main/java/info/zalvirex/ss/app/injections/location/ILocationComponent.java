/*
 * Declares the per-activity Dagger subcomponent for address search. It merges location, device,
 * event, user-settings, set-home and bug-shaker bindings so they can be injected into
 * SearchAddressActivity.
 */
package info.zalvirex.ss.app.injections.location;

import dagger.Subcomponent;

import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule;
import info.zalvirex.ss.app.injections.device.DevicesModule;
import info.zalvirex.ss.app.injections.event.EventModule;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.app.injections.set_home.SetHomeModule;
import info.zalvirex.ss.app.injections.user_settings.UserSettingsModule;
import info.zalvirex.ss.presentation.device.map.SearchAddressActivity;

@Subcomponent(modules = {
        LocationModule.class,
        DevicesModule.class,
        EventModule.class,
        UserSettingsModule.class,
        SetHomeModule.class,
        BugshakerModule.class,
})
@PerActivity
public interface ILocationComponent {
    // Fills the activity's @Inject members, so call it before the activity reads any of them.
    void inject(SearchAddressActivity searchAddressActivity);
}
