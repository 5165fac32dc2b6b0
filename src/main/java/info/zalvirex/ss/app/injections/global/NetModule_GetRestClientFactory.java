/*
 * Dagger factory behind the INJECT_NAMED_BUGREPORT IRestClient. Each get() takes the shared
 * OkHttpClient and Gson from their providers and calls NetModule.getRestClient, which points a
 * RestClient at the bug-report base URL.
 */
package info.zalvirex.ss.app.injections.global;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_GetRestClientFactory
        implements Factory<IRestClient> {

    private final NetModule module;

    /**
     * This is the unqualified client, so bug reports pass through HeaderInterceptor and logging,
     * and are redirected when the backend property was set.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;

    public NetModule_GetRestClientFactory(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public IRestClient get() {
        return getRestClient(module, okHttpClientProvider.get(), gsonProvider.get());
    }

    public static NetModule_GetRestClientFactory create(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        return new NetModule_GetRestClientFactory(module, okHttpClientProvider, gsonProvider);
    }

    public static IRestClient getRestClient(NetModule instance, OkHttpClient okHttpClient, Gson gson) {
        return Preconditions.checkNotNullFromProvides(
                instance.getRestClient(okHttpClient, gson)
        );
    }
}
