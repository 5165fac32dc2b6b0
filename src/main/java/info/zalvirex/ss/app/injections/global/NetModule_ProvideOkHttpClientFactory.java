/*
 * Dagger factory for the unqualified OkHttpClient. get() obtains the logging interceptor and the
 * HeaderInterceptor from their providers and passes them to NetModule.provideOkHttpClient. That
 * method adds both, applies the backend redirect, and then gives the finished client back to the
 * HeaderInterceptor through setOkHttpClient.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.HeaderInterceptor;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.LoggerInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory
        implements Factory<OkHttpClient> {

    private final NetModule module;

    private final Provider<LoggerInterceptor> loggingInterceptorProvider;

    /**
     * Producing this HeaderInterceptor builds the refresh-token API on the separate client first,
     * so obtaining it never asks this factory for a client.
     */
    private final Provider<HeaderInterceptor> headerInterceptorProvider;

    public NetModule_ProvideOkHttpClientFactory(
            NetModule module,
            Provider<LoggerInterceptor> loggingInterceptorProvider,
            Provider<HeaderInterceptor> headerInterceptorProvider
    ) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.headerInterceptorProvider = headerInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // The logger is fetched before the header interceptor here, but the order in which
        // provideOkHttpClient adds them, not this order, decides the order in which they run.
        return provideOkHttpClient(module, loggingInterceptorProvider.get(), headerInterceptorProvider.get());
    }

    public static NetModule_ProvideOkHttpClientFactory create(
            NetModule module,
            Provider<LoggerInterceptor> loggingInterceptorProvider,
            Provider<HeaderInterceptor> headerInterceptorProvider
    ) {
        return new NetModule_ProvideOkHttpClientFactory(module, loggingInterceptorProvider, headerInterceptorProvider);
    }

    public static OkHttpClient provideOkHttpClient(
            NetModule instance,
            LoggerInterceptor loggingInterceptor,
            HeaderInterceptor headerInterceptor
    ) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideOkHttpClient(loggingInterceptor, headerInterceptor)
        );
    }
}
