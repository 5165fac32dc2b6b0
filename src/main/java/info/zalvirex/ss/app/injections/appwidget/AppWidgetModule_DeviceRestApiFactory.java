/*
 * Dagger Factory for IDeviceRestApi. get() pulls an IRestClient from its provider and passes it
 * through a static proxy to AppWidgetModule.deviceRestApi, which wraps it in a new DeviceRestApi
 * and rejects null.
 */
package info.zalvirex.ss.app.injections.appwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.device.rest.IDeviceRestApi;

import javax.inject.Provider;

public final class AppWidgetModule_DeviceRestApiFactory implements Factory<IDeviceRestApi> {
  private final AppWidgetModule module;

  /**
   * Provides the unqualified IRestClient, the same client the event REST API uses.
   */
  private final Provider<IRestClient> restClientProvider;

  public AppWidgetModule_DeviceRestApiFactory(
      AppWidgetModule module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IDeviceRestApi get() {
    return deviceRestApi(module, restClientProvider.get());
  }

  public static AppWidgetModule_DeviceRestApiFactory create(
      AppWidgetModule module, Provider<IRestClient> restClientProvider) {
    return new AppWidgetModule_DeviceRestApiFactory(module, restClientProvider);
  }

  /** Proxies {@link AppWidgetModule#deviceRestApi(IRestClient)}. */
  public static IDeviceRestApi deviceRestApi(AppWidgetModule instance, IRestClient client) {
    // Throws a NullPointerException if deviceRestApi returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.deviceRestApi(client));
  }
}
