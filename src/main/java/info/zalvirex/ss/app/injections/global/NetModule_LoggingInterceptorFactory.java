/*
 * Dagger factory with no dependencies: get() calls NetModule.loggingInterceptor, which logs under
 * the tag Retrofit, and rejects a null result.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.LoggerInterceptor;

public final class NetModule_LoggingInterceptorFactory
        implements Factory<LoggerInterceptor> {

    private final NetModule module;

    public NetModule_LoggingInterceptorFactory(NetModule module) {
        this.module = module;
    }

    @Override
    public LoggerInterceptor get() {
        return loggingInterceptor(module);
    }

    public static NetModule_LoggingInterceptorFactory create(NetModule module) {
        return new NetModule_LoggingInterceptorFactory(module);
    }

    /**
     * Static entry point for callers that hold a module. Every call builds a new
     * LoggerInterceptor, because neither method caches one.
     */
    public static LoggerInterceptor loggingInterceptor(NetModule instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.loggingInterceptor()
        );
    }
}
