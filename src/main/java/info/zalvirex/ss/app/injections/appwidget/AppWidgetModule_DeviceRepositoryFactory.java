/*
 * Dagger Factory for IDeviceRepository. get() resolves the device local storage, the user local
 * storage and the device REST API from three providers, in that order. It then passes them through
 * the static proxy to AppWidgetModule.deviceRepository, which rejects a null result. The factory
 * stores providers rather than values, so dependencies are built lazily at each get() and not when
 * the factory is created.
 */
package info.zalvirex.ss.app.injections.appwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.device.IDeviceRepository;
import info.zalvirex.ss.domain.repositories.device.local.IDeviceLocalStorage;
import info.zalvirex.ss.domain.repositories.device.rest.IDeviceRestApi;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;

import javax.inject.Provider;

public final class AppWidgetModule_DeviceRepositoryFactory implements Factory<IDeviceRepository> {
  private final AppWidgetModule module;

  private final Provider<IDeviceLocalStorage> localStorageProvider;

  /**
   * Supplies the user local storage, which AppWidgetModule does not bind, so the component takes
   * it from another binding.
   */
  private final Provider<IUserLocalStorage> userlocalStorageProvider;

  private final Provider<IDeviceRestApi> restApiProvider;

  /**
   * Only stores the providers. Nothing is resolved until get().
   */
  public AppWidgetModule_DeviceRepositoryFactory(
      AppWidgetModule module,
      Provider<IDeviceLocalStorage> localStorageProvider,
      Provider<IUserLocalStorage> userlocalStorageProvider,
      Provider<IDeviceRestApi> restApiProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
    this.userlocalStorageProvider = userlocalStorageProvider;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public IDeviceRepository get() {
    // A new DeviceRepository is built on each call from freshly resolved dependencies. Scoped
    // dependencies resolve to their shared instance; the rest are created anew.
    return deviceRepository(
        module,
        localStorageProvider.get(),
        userlocalStorageProvider.get(),
        restApiProvider.get());
  }

  public static AppWidgetModule_DeviceRepositoryFactory create(
      AppWidgetModule module,
      Provider<IDeviceLocalStorage> localStorageProvider,
      Provider<IUserLocalStorage> userlocalStorageProvider,
      Provider<IDeviceRestApi> restApiProvider) {
    return new AppWidgetModule_DeviceRepositoryFactory(
        module, localStorageProvider, userlocalStorageProvider, restApiProvider);
  }

  /**
   * Proxies {@link AppWidgetModule#deviceRepository(IDeviceLocalStorage, IUserLocalStorage, IDeviceRestApi)}.
   */
  public static IDeviceRepository deviceRepository(
      AppWidgetModule instance, IDeviceLocalStorage storage, IUserLocalStorage userStorage, IDeviceRestApi api) {
    // If deviceRepository returns null, a NullPointerException is thrown at this point instead.
    return Preconditions.checkNotNullFromProvides(
        instance.deviceRepository(storage, userStorage, api));
  }
}
