/*
 * Builds an IRefreshTokenAPI from NetModule.refreshTokenAPI, feeding it an OkHttpClient, a Gson
 * and an ITokenMapper taken from three providers at each get(). The static refreshTokenAPI helper
 * makes the module call and throws if the module returns null, so a caller never receives a null
 * API.
 */
package info.zalvirex.ss.app.injections.global;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.IRefreshTokenAPI;
import info.zalvirex.ss.domain.repositories.user.ITokenMapper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_RefreshTokenAPIFactory implements Factory<IRefreshTokenAPI> {
  private final NetModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ITokenMapper> tokenMapperProvider;

  public NetModule_RefreshTokenAPIFactory(NetModule module, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider, Provider<ITokenMapper> tokenMapperProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.tokenMapperProvider = tokenMapperProvider;
  }

  @Override
  public IRefreshTokenAPI get() {
    // The providers are asked in order client, Gson, token mapper; if an earlier one throws, the
    // later ones are not asked and no API is built.
    return refreshTokenAPI(module, clientProvider.get(), gsonProvider.get(), tokenMapperProvider.get());
  }

  public static NetModule_RefreshTokenAPIFactory create(NetModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<ITokenMapper> tokenMapperProvider) {
    return new NetModule_RefreshTokenAPIFactory(module, clientProvider, gsonProvider, tokenMapperProvider);
  }

  public static IRefreshTokenAPI refreshTokenAPI(NetModule instance, OkHttpClient client,
      Gson gson, ITokenMapper tokenMapper) {
    return Preconditions.checkNotNullFromProvides(instance.refreshTokenAPI(client, gson, tokenMapper));
  }
}
