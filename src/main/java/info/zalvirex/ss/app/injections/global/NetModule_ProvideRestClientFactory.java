/*
 * Dagger factory for the unqualified IRestClient: each get() fetches the main OkHttpClient and the
 * shared Gson, then calls NetModule.provideRestClient, which targets the v1 base URL.
 */
package info.zalvirex.ss.app.injections.global;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideRestClientFactory
        implements Factory<IRestClient> {

    private final NetModule module;

    /**
     * Requests from this client pass HeaderInterceptor and then logging. A host ending in .example
     * is redirected when zalvirex.backend.url was set at the time the client was built.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;

    public NetModule_ProvideRestClientFactory(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public IRestClient get() {
        return provideRestClient(module, okHttpClientProvider.get(), gsonProvider.get());
    }

    public static NetModule_ProvideRestClientFactory create(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        return new NetModule_ProvideRestClientFactory(module, okHttpClientProvider, gsonProvider);
    }

    public static IRestClient provideRestClient(NetModule instance, OkHttpClient okHttpClient, Gson gson) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideRestClient(okHttpClient, gson)
        );
    }
}
