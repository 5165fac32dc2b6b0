/*
 * Dagger factory for DeviceActivityPresenter. get() pulls an interactor and a router from the
 * providers on every call and builds a new presenter through newInstance. The factory caches
 * nothing, so reusing one presenter per activity depends on how the component wraps this factory.
 */
package info.zalvirex.ss.presentation.device;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.presentation.routing.IDeviceRouter;

import javax.inject.Provider;

public final class DeviceActivityPresenter_Factory implements Factory<DeviceActivityPresenter> {
  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  private final Provider<IDeviceRouter> routerProvider;

  public DeviceActivityPresenter_Factory(
      Provider<IDeviceInteractor> deviceInteractorProvider, Provider<IDeviceRouter> routerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public DeviceActivityPresenter get() {
    // Providers are resolved at get time, not when the factory is created.
    return newInstance(deviceInteractorProvider.get(), routerProvider.get());
  }

  public static DeviceActivityPresenter_Factory create(
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IDeviceRouter> routerProvider) {
    return new DeviceActivityPresenter_Factory(deviceInteractorProvider, routerProvider);
  }

  public static DeviceActivityPresenter newInstance(
      IDeviceInteractor deviceInteractor, IDeviceRouter router) {
    // Static path shared with code that already has the dependencies, bypassing the providers.
    return new DeviceActivityPresenter(deviceInteractor, router);
  }
}
