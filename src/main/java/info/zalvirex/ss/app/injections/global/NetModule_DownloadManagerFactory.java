/*
 * Dagger factory that obtains the system DownloadManager through NetModule.downloadManager, asking
 * the Context provider for a context on every get().
 */
package info.zalvirex.ss.app.injections.global;

import android.app.DownloadManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_DownloadManagerFactory
        implements Factory<DownloadManager> {

    private final NetModule module;

    private final Provider<Context> contextProvider;

    public NetModule_DownloadManagerFactory(NetModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DownloadManager get() {
        return downloadManager(module, contextProvider.get());
    }

    public static NetModule_DownloadManagerFactory create(NetModule module, Provider<Context> contextProvider) {
        return new NetModule_DownloadManagerFactory(module, contextProvider);
    }

    public static DownloadManager downloadManager(NetModule instance, Context context) {
        // checkNotNullFromProvides throws a NullPointerException if getSystemService yields null,
        // so a missing download service fails at injection rather than later in a caller.
        return Preconditions.checkNotNullFromProvides(
                instance.downloadManager(context)
        );
    }
}
