/*
 * Dagger factory for the OkHttpClient named client_without_interceptor. It has no dependencies and
 * calls NetModule.provideOkHttpClientWithOutInterceptor, whose client has logging and the backend
 * redirect but no HeaderInterceptor.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientWithOutInterceptorFactory
        implements Factory<OkHttpClient> {

    private final NetModule module;

    public NetModule_ProvideOkHttpClientWithOutInterceptorFactory(NetModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClientWithOutInterceptor(module);
    }

    public static NetModule_ProvideOkHttpClientWithOutInterceptorFactory create(NetModule module) {
        return new NetModule_ProvideOkHttpClientWithOutInterceptorFactory(module);
    }

    /**
     * Each call builds a new client, and the check guards only against a null return.
     */
    public static OkHttpClient provideOkHttpClientWithOutInterceptor(NetModule instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideOkHttpClientWithOutInterceptor()
        );
    }
}
