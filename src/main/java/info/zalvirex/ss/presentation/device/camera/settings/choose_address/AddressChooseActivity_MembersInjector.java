/*
 * Sets the injected fields of an AddressChooseActivity from two providers. injectMembers fills the
 * bugshaker helper first, through the base-activity injector, and then the presenter, through
 * injectPresenter. Each provider is asked again on every call, so whether activities share a
 * presenter depends only on how that provider is scoped.
 */
package info.zalvirex.ss.presentation.device.camera.settings.choose_address;

import dagger.MembersInjector;

import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity_MembersInjector;

import javax.inject.Provider;

public final class AddressChooseActivity_MembersInjector implements MembersInjector<AddressChooseActivity> {
  private final Provider<IBugshakerHelper> bugshakerHelperProvider;

  private final Provider<AddressChoosePresenter> presenterProvider;

  public AddressChooseActivity_MembersInjector(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<AddressChoosePresenter> presenterProvider) {
    this.bugshakerHelperProvider = bugshakerHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressChooseActivity> create(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<AddressChoosePresenter> presenterProvider) {
    return new AddressChooseActivity_MembersInjector(bugshakerHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddressChooseActivity instance) {
    ABaseActivity_MembersInjector.injectBugshakerHelper(instance, bugshakerHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddressChooseActivity instance,
      AddressChoosePresenter presenter) {
    // Assigns the field directly, so presenter must stay non-private and visible from this
    // package.
    instance.presenter = presenter;
  }
}
