/*
 * Supplies IZalviRexLKRestApi for the auth graph by passing the client from clientProvider to
 * AuthModule.getZalviRexApi and checking the result for null.
 */
package info.zalvirex.ss.app.injections.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.zalvirex.IZalviRexLKRestApi;

import javax.inject.Provider;

/**
 * Matches the unscoped binding: every get() yields a fresh IZalviRexLKRestApi over whatever client
 * the provider returns.
 */
public final class AuthModule_GetZalviRexApiFactory implements Factory<IZalviRexLKRestApi> {
  private final AuthModule module;

  /**
   * Expected to supply the client bound as INJECT_NAMED_ZALVIREX_LK. The type IRestClient alone
   * cannot tell it apart from the REST_API_V3 client, so mixing up the two providers would still
   * compile.
   */
  private final Provider<IRestClient> clientProvider;

  public AuthModule_GetZalviRexApiFactory(AuthModule module, Provider<IRestClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public IZalviRexLKRestApi get() {
    return getZalviRexApi(module, clientProvider.get());
  }

  public static AuthModule_GetZalviRexApiFactory create(AuthModule module,
      Provider<IRestClient> clientProvider) {
    return new AuthModule_GetZalviRexApiFactory(module, clientProvider);
  }

  /**
   * Static form for callers with a client in hand. It throws NullPointerException if the module
   * returns null.
   */
  public static IZalviRexLKRestApi getZalviRexApi(AuthModule instance, IRestClient client) {
    return Preconditions.checkNotNullFromProvides(instance.getZalviRexApi(client));
  }
}
