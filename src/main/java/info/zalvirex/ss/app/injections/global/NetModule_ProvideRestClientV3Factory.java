/*
 * Supplies an IRestClient by taking an OkHttpClient and a Gson from their providers on each get()
 * and passing them to NetModule.provideRestClientV3. The static provideRestClientV3 makes the
 * module call and rejects a null result through Preconditions.checkNotNullFromProvides, so get()
 * and direct static callers share one path.
 */
package info.zalvirex.ss.app.injections.global;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideRestClientV3Factory implements Factory<IRestClient> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideRestClientV3Factory(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IRestClient get() {
    // Both providers are asked on every call, client before Gson; whether they hand back shared
    // instances depends on how they were built.
    return provideRestClientV3(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetModule_ProvideRestClientV3Factory create(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetModule_ProvideRestClientV3Factory(module, okHttpClientProvider, gsonProvider);
  }

  public static IRestClient provideRestClientV3(NetModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestClientV3(okHttpClient, gson));
  }
}
