/*
 * Factory for IAuthRestApi. get() takes an IRestClient from its provider and passes it to
 * LogoutModule.authRestApi through the static proxy, which throws if the module returns null.
 */
package info.zalvirex.ss.app.injections.user_profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.auth.rest.IAuthRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import javax.inject.Provider;

public final class LogoutModule_AuthRestApiFactory implements Factory<IAuthRestApi> {
  private final LogoutModule module;

  /**
   * This provider is meant to supply the client qualified INJECT_NAMED_REST_API_V3 by the module
   * parameter. The factory itself does not check which client it gets.
   */
  private final Provider<IRestClient> restClientProvider;

  public LogoutModule_AuthRestApiFactory(
      LogoutModule module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IAuthRestApi get() {
    return authRestApi(module, restClientProvider.get());
  }

  public static LogoutModule_AuthRestApiFactory create(
      LogoutModule module, Provider<IRestClient> restClientProvider) {
    return new LogoutModule_AuthRestApiFactory(module, restClientProvider);
  }

  /** Proxies {@link LogoutModule#authRestApi(IRestClient)}. */
  public static IAuthRestApi authRestApi(LogoutModule instance, IRestClient client) {
    return Preconditions.checkNotNullFromProvides(instance.authRestApi(client));
  }
}
