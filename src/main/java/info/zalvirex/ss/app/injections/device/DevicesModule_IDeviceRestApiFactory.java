/*
 * Lets Dagger build IDeviceRestApi through DevicesModule.iDeviceRestApi. The factory holds a
 * Provider for the unqualified REST client. get() resolves that client and passes it to the static
 * helper, which calls the module method and throws a NullPointerException if the result is null.
 */
package info.zalvirex.ss.app.injections.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.device.rest.IDeviceRestApi;

import javax.inject.Provider;

public final class DevicesModule_IDeviceRestApiFactory implements Factory<IDeviceRestApi> {
  private final DevicesModule module;

  private final Provider<IRestClient> restClientProvider;

  public DevicesModule_IDeviceRestApiFactory(DevicesModule module,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IDeviceRestApi get() {
    // The client is fetched from its Provider on every call, and a new DeviceRestApi is
    // constructed each time.
    return iDeviceRestApi(module, restClientProvider.get());
  }

  public static DevicesModule_IDeviceRestApiFactory create(DevicesModule module,
      Provider<IRestClient> restClientProvider) {
    return new DevicesModule_IDeviceRestApiFactory(module, restClientProvider);
  }

  public static IDeviceRestApi iDeviceRestApi(DevicesModule instance, IRestClient client) {
    return Preconditions.checkNotNullFromProvides(instance.iDeviceRestApi(client));
  }
}
