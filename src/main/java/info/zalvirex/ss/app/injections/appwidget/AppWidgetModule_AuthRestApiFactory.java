/*
 * Dagger Factory for IAuthRestApi. get() takes one IRestClient from its provider and hands it
 * through the static proxy to AppWidgetModule.authRestApi, which wraps it in a new AuthRestApi and
 * rejects null.
 */
package info.zalvirex.ss.app.injections.appwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.auth.rest.IAuthRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import javax.inject.Provider;

public final class AppWidgetModule_AuthRestApiFactory implements Factory<IAuthRestApi> {
  private final AppWidgetModule module;

  /**
   * Must be the provider for the client qualified "INJECT_NAMED_REST_API_V3". The module method
   * requires that qualifier, but the Provider type here does not show it.
   */
  private final Provider<IRestClient> restClientProvider;

  public AppWidgetModule_AuthRestApiFactory(
      AppWidgetModule module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IAuthRestApi get() {
    return authRestApi(module, restClientProvider.get());
  }

  public static AppWidgetModule_AuthRestApiFactory create(
      AppWidgetModule module, Provider<IRestClient> restClientProvider) {
    return new AppWidgetModule_AuthRestApiFactory(module, restClientProvider);
  }

  /** Proxies {@link AppWidgetModule#authRestApi(IRestClient)}. */
  public static IAuthRestApi authRestApi(AppWidgetModule instance, IRestClient client) {
    // Throws a NullPointerException instead of passing on a null from authRestApi.
    return Preconditions.checkNotNullFromProvides(
        instance.authRestApi(client));
  }
}
