/*
 * Dagger factory for DeviceListPresenter. get() pulls an interactor and a router from the two
 * providers and passes them to newInstance, which calls the constructor. create() only wraps the
 * providers, and newInstance builds a presenter from already resolved dependencies.
 */
package info.zalvirex.ss.presentation.main;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.presentation.routing.IDeviceRouter;

import javax.inject.Provider;

public final class DeviceListPresenter_Factory implements Factory<DeviceListPresenter> {
  private final Provider<IDeviceInteractor> interactorProvider;
  private final Provider<IDeviceRouter> routerProvider;

  public DeviceListPresenter_Factory(Provider<IDeviceInteractor> interactorProvider,
      Provider<IDeviceRouter> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public DeviceListPresenter get() {
    // Each call asks both providers again, so whether the same interactor or router is shared
    // depends on how those providers are bound.
    return newInstance(interactorProvider.get(), routerProvider.get());
  }

  public static DeviceListPresenter_Factory create(Provider<IDeviceInteractor> interactorProvider,
      Provider<IDeviceRouter> routerProvider) {
    return new DeviceListPresenter_Factory(interactorProvider, routerProvider);
  }

  public static DeviceListPresenter newInstance(IDeviceInteractor interactor, IDeviceRouter router) {
    return new DeviceListPresenter(interactor, router);
  }
}
