/*
 * Dagger factory that builds an IDownloadInteractor by calling NetModule.downloadInteractor with a
 * repository taken from its provider on each get(). It holds no instance itself, so any reuse
 * across calls depends on how the component wraps it.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.interactors.IDownloadInteractor;
import info.zalvirex.ss.domain.repositories.download.IDownloadRepository;

import javax.inject.Provider;

public final class NetModule_DownloadInteractorFactory
        implements Factory<IDownloadInteractor> {

    private final NetModule module;

    private final Provider<IDownloadRepository> downloadRepositoryProvider;

    public NetModule_DownloadInteractorFactory(NetModule module, Provider<IDownloadRepository> downloadRepositoryProvider) {
        this.module = module;
        this.downloadRepositoryProvider = downloadRepositoryProvider;
    }

    @Override
    public IDownloadInteractor get() {
        // The repository is pulled at call time, not at construction, so it is only created when
        // an interactor is actually needed.
        return downloadInteractor(module, downloadRepositoryProvider.get());
    }

    public static NetModule_DownloadInteractorFactory create(NetModule module, Provider<IDownloadRepository> downloadRepositoryProvider) {
        return new NetModule_DownloadInteractorFactory(module, downloadRepositoryProvider);
    }

    public static IDownloadInteractor downloadInteractor(NetModule instance, IDownloadRepository downloadRepository) {
        return Preconditions.checkNotNullFromProvides(
                instance.downloadInteractor(downloadRepository)
        );
    }
}
