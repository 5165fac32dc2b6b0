/*
 * Lets Dagger build IDeviceRepository through DevicesModule.repository. The factory keeps the
 * module and three Providers: device local storage, user local storage and device REST API. get()
 * resolves them in that order and passes the three values to the static helper. The helper calls
 * the module method and throws if the result is null. The user local storage Provider wires in a
 * binding that comes from outside DevicesModule.
 */
package info.zalvirex.ss.app.injections.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.device.IDeviceRepository;
import info.zalvirex.ss.domain.repositories.device.local.IDeviceLocalStorage;
import info.zalvirex.ss.domain.repositories.device.rest.IDeviceRestApi;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;

import javax.inject.Provider;

public final class DevicesModule_RepositoryFactory implements Factory<IDeviceRepository> {
  private final DevicesModule module;

  private final Provider<IDeviceLocalStorage> localStorageProvider;

  private final Provider<IUserLocalStorage> userLocalStorageProvider;

  private final Provider<IDeviceRestApi> restApiProvider;

  public DevicesModule_RepositoryFactory(DevicesModule module,
      Provider<IDeviceLocalStorage> localStorageProvider,
      Provider<IUserLocalStorage> userLocalStorageProvider,
      Provider<IDeviceRestApi> restApiProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
    this.userLocalStorageProvider = userLocalStorageProvider;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public IDeviceRepository get() {
    // The storage and API are fetched again on every call, and each call constructs a new
    // DeviceRepository from them.
    return repository(module, localStorageProvider.get(), userLocalStorageProvider.get(), restApiProvider.get());
  }

  public static DevicesModule_RepositoryFactory create(DevicesModule module,
      Provider<IDeviceLocalStorage> localStorageProvider,
      Provider<IUserLocalStorage> userLocalStorageProvider,
      Provider<IDeviceRestApi> restApiProvider) {
    return new DevicesModule_RepositoryFactory(module, localStorageProvider, userLocalStorageProvider, restApiProvider);
  }

  public static IDeviceRepository repository(DevicesModule instance,
      IDeviceLocalStorage localStorage, IUserLocalStorage userLocalStorage, IDeviceRestApi api) {
    // The parameter order here (local storage, user storage, API) follows the module method, not
    // the order of any other factory.
    return Preconditions.checkNotNullFromProvides(instance.repository(localStorage, userLocalStorage, api));
  }
}
