/*
 * Dagger factory for IDownloadRepository. On each get() it fetches the download REST API and then
 * the user local storage from their providers, and passes both to NetModule.downloadRepository.
 * The static downloadRepository lets callers that already hold instances skip the providers, with
 * the same null check on the result.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.download.IDownloadRepository;
import info.zalvirex.ss.domain.repositories.download.rest.IDownloadRestApi;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;

import javax.inject.Provider;

public final class NetModule_DownloadRepositoryFactory
        implements Factory<IDownloadRepository> {

    private final NetModule module;

    /**
     * In NetModule this resolves to the DownloadRestApi built on the unqualified OkHttpClient, so
     * repository requests carry HeaderInterceptor.
     */
    private final Provider<IDownloadRestApi> restApiProvider;

    private final Provider<IUserLocalStorage> userLocalStorageProvider;

    public NetModule_DownloadRepositoryFactory(
            NetModule module,
            Provider<IDownloadRestApi> restApiProvider,
            Provider<IUserLocalStorage> userLocalStorageProvider
    ) {
        this.module = module;
        this.restApiProvider = restApiProvider;
        this.userLocalStorageProvider = userLocalStorageProvider;
    }

    @Override
    public IDownloadRepository get() {
        return downloadRepository(module, restApiProvider.get(), userLocalStorageProvider.get());
    }

    public static NetModule_DownloadRepositoryFactory create(NetModule module, Provider<IDownloadRestApi> restApiProvider, Provider<IUserLocalStorage> userLocalStorageProvider) {
        return new NetModule_DownloadRepositoryFactory(module, restApiProvider, userLocalStorageProvider);
    }

    /**
     * Nothing is cached here, so every call builds a new DownloadRepository from the given
     * arguments.
     */
    public static IDownloadRepository downloadRepository(NetModule instance, IDownloadRestApi restApi, IUserLocalStorage userLocalStorage) {
        return Preconditions.checkNotNullFromProvides(
                instance.downloadRepository(restApi, userLocalStorage)
        );
    }
}
