/*
 * Dagger factory for IDownloadRestApi: get() takes the unqualified OkHttpClient from its provider
 * and passes it to NetModule.downloadRestApi, then rejects a null result.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.download.rest.IDownloadRestApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_DownloadRestApiFactory
        implements Factory<IDownloadRestApi> {

    private final NetModule module;

    /**
     * This is unqualified, so it resolves to the client from provideOkHttpClient and not to the
     * one named client_without_interceptor.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetModule_DownloadRestApiFactory(NetModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public IDownloadRestApi get() {
        return downloadRestApi(module, okHttpClientProvider.get());
    }

    public static NetModule_DownloadRestApiFactory create(NetModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new NetModule_DownloadRestApiFactory(module, okHttpClientProvider);
    }

    public static IDownloadRestApi downloadRestApi(NetModule instance, OkHttpClient httpClient) {
        return Preconditions.checkNotNullFromProvides(
                instance.downloadRestApi(httpClient)
        );
    }
}
