/*
 * Supplies IAuthRestApi by asking restClientProvider for a client on each get() and passing it to
 * AuthModule.authRestApi, which wraps it in an AuthRestApi. A null result raises
 * NullPointerException.
 */
package info.zalvirex.ss.app.injections.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.auth.rest.IAuthRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import javax.inject.Provider;

public final class AuthModule_AuthRestApiFactory implements Factory<IAuthRestApi> {
  private final AuthModule module;

  /**
   * Must supply the client the module qualifies as INJECT_NAMED_REST_API_V3. That qualifier does
   * not appear in this type, so the caller has to pass the matching provider.
   */
  private final Provider<IRestClient> restClientProvider;

  public AuthModule_AuthRestApiFactory(AuthModule module,
      Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IAuthRestApi get() {
    return authRestApi(module, restClientProvider.get());
  }

  public static AuthModule_AuthRestApiFactory create(AuthModule module,
      Provider<IRestClient> restClientProvider) {
    return new AuthModule_AuthRestApiFactory(module, restClientProvider);
  }

  public static IAuthRestApi authRestApi(AuthModule instance, IRestClient client) {
    return Preconditions.checkNotNullFromProvides(instance.authRestApi(client));
  }
}
