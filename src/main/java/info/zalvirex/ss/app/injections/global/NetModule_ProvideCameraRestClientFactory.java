/*
 * Dagger factory for the INJECT_NAMED_CAMERA_API IRestClient. Only Gson comes from a provider. The
 * OkHttpClient is built inside NetModule.provideCameraRestClient, so each get() also builds a new
 * client with its own logger and port-redirect interceptor.
 */
package info.zalvirex.ss.app.injections.global;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import javax.inject.Provider;

public final class NetModule_ProvideCameraRestClientFactory
        implements Factory<IRestClient> {

    private final NetModule module;

    private final Provider<Gson> gsonProvider;

    public NetModule_ProvideCameraRestClientFactory(
            NetModule module,
            Provider<Gson> gsonProvider
    ) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public IRestClient get() {
        return provideCameraRestClient(module, gsonProvider.get());
    }

    public static NetModule_ProvideCameraRestClientFactory create(
            NetModule module,
            Provider<Gson> gsonProvider
    ) {
        return new NetModule_ProvideCameraRestClientFactory(module, gsonProvider);
    }

    public static IRestClient provideCameraRestClient(NetModule instance, Gson gson) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideCameraRestClient(gson)
        );
    }
}
