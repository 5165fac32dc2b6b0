/*
 * Dagger members injector for DeviceActivity. injectMembers first fills the base-class bugshaker
 * helper through the base injector, then sets the presenter field directly. A fresh value is
 * obtained from each provider per injection.
 */
package info.zalvirex.ss.presentation.device;

import dagger.MembersInjector;

import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity_MembersInjector;

import javax.inject.Provider;

public final class DeviceActivity_MembersInjector implements MembersInjector<DeviceActivity> {
  private final Provider<IBugshakerHelper> bugshakerHelperProvider;

  private final Provider<DeviceActivityPresenter> presenterProvider;

  public DeviceActivity_MembersInjector(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<DeviceActivityPresenter> presenterProvider) {
    this.bugshakerHelperProvider = bugshakerHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceActivity> create(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<DeviceActivityPresenter> presenterProvider) {
    return new DeviceActivity_MembersInjector(bugshakerHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeviceActivity instance) {
    // Base-class fields are injected first, before the subclass's own field.
    ABaseActivity_MembersInjector.injectBugshakerHelper(
        instance, bugshakerHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      DeviceActivity instance, DeviceActivityPresenter presenter) {
    // Direct assignment requires the presenter field to be non-private.
    instance.presenter = presenter;
  }
}
