/*
 * Each get() fetches the main OkHttpClient and the shared Gson from their providers and calls
 * NetModule.provideZalviRexRestClient, which points a RestClient at the account base URL. The
 * static method does the same for callers that already hold instances, and rejects a null result.
 */
package info.zalvirex.ss.app.injections.global;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies the IRestClient bound under INJECT_NAMED_ZALVIREX_LK. It is built on the unqualified
 * OkHttpClient, so its requests carry HeaderInterceptor.
 */
public final class NetModule_ProvideZalviRexRestClientFactory
        implements Factory<IRestClient> {

    private final NetModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * This is the same Gson every other client uses, so lenient parsing and the date pattern also
     * apply to account responses.
     */
    private final Provider<Gson> gsonProvider;

    public NetModule_ProvideZalviRexRestClientFactory(
            NetModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider
    ) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public IRestClient get() {
        return provideZalviRexRestClient(module, okHttpClientProvider.get(), gsonProvider.get());
    }

    public static NetModule_ProvideZalviRexRestClientFactory create(
            NetModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider
    ) {
        return new NetModule_ProvideZalviRexRestClientFactory(module, okHttpClientProvider, gsonProvider);
    }

    /**
     * The account host ends in .example, so toBackend on the shared client also redirects these
     * calls when zalvirex.backend.url is set, keeping the /api/ path.
     */
    public static IRestClient provideZalviRexRestClient(NetModule instance, OkHttpClient okHttpClient, Gson gson) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideZalviRexRestClient(okHttpClient, gson)
        );
    }
}
