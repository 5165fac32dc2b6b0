/*
 * Factory for IZalviRexLKRestApi. It reads an IRestClient on each get() and routes it through the
 * static proxy to LogoutModule.getZalviRexApi, rejecting a null result with
 * checkNotNullFromProvides.
 */
package info.zalvirex.ss.app.injections.user_profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.zalvirex.IZalviRexLKRestApi;

import javax.inject.Provider;

/**
 * The module method is unscoped, so each injection of IZalviRexLKRestApi calls get() and receives
 * a separate ZalviRexRestApi.
 */
public final class LogoutModule_GetZalviRexApiFactory implements Factory<IZalviRexLKRestApi> {
  private final LogoutModule module;

  private final Provider<IRestClient> clientProvider;

  /**
   * Stores references only; no client is requested until get() runs.
   */
  public LogoutModule_GetZalviRexApiFactory(
      LogoutModule module, Provider<IRestClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public IZalviRexLKRestApi get() {
    // Nothing is cached. A consumer that holds a Provider and calls it twice gets two
    // ZalviRexRestApi objects, each built around whatever client the provider returns at that
    // moment.
    return getZalviRexApi(module, clientProvider.get());
  }

  public static LogoutModule_GetZalviRexApiFactory create(
      LogoutModule module, Provider<IRestClient> clientProvider) {
    return new LogoutModule_GetZalviRexApiFactory(module, clientProvider);
  }

  /** Proxies {@link LogoutModule#getZalviRexApi(IRestClient)}. */
  public static IZalviRexLKRestApi getZalviRexApi(LogoutModule instance, IRestClient client) {
    return Preconditions.checkNotNullFromProvides(instance.getZalviRexApi(client));
  }
}
