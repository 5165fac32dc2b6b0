/*
 * Dagger members injector that fills DeviceListFragment's presenter field from a provider.
 * injectMembers fetches one instance per call. The static injectPresenter writes the field
 * directly, which works because both classes share a package and the field is not private.
 */
package info.zalvirex.ss.presentation.device.list;

import dagger.MembersInjector;

import info.zalvirex.ss.presentation.main.DeviceListPresenter;

import javax.inject.Provider;

public final class DeviceListFragment_MembersInjector
    implements MembersInjector<DeviceListFragment> {
  private final Provider<DeviceListPresenter> presenterProvider;

  public DeviceListFragment_MembersInjector(Provider<DeviceListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceListFragment> create(
      Provider<DeviceListPresenter> presenterProvider) {
    return new DeviceListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceListFragment instance) {
    // Whether each call gives a new or a shared presenter depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      DeviceListFragment instance, DeviceListPresenter presenter) {
    instance.presenter = presenter;
  }
}
