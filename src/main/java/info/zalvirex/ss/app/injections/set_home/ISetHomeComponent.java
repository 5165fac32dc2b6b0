/*
 * Activity-scoped Dagger subcomponent that combines the SetHomeModule and BugshakerModule bindings
 * and fills the injected fields of an AddressChooseActivity.
 */
package info.zalvirex.ss.app.injections.set_home;

import dagger.Subcomponent;

import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.presentation.device.camera.settings.choose_address.AddressChooseActivity;

@PerActivity
@Subcomponent(modules = {SetHomeModule.class, BugshakerModule.class})
public interface ISetHomeComponent {

    void inject(AddressChooseActivity activity);
}
