/*
 * Dagger factory for HeaderInterceptor. get() pulls the refresh-token API, user local storage and
 * logout router from their providers and hands them to NetModule.hedearInterceptor, whose result
 * is null-checked. The factory sits between the refresh-token API and the main OkHttpClient. The
 * refresh API is built on the client without HeaderInterceptor, and the main client takes this
 * interceptor as a dependency, so the graph has no loop.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.IRefreshTokenAPI;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.HeaderInterceptor;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.presentation.routing.ILogoutRouter;

import javax.inject.Provider;

public final class NetModule_HedearInterceptorFactory
        implements Factory<HeaderInterceptor> {

    private final NetModule module;

    /**
     * Resolves to RefreshTokenAPI, which uses the client named client_without_interceptor. A
     * provider is held instead of an instance, so nothing is built until get().
     */
    private final Provider<IRefreshTokenAPI> refreshTokenAPIProvider;

    private final Provider<IUserLocalStorage> localStorageProvider;

    private final Provider<ILogoutRouter> routerProvider;

    public NetModule_HedearInterceptorFactory(NetModule module, Provider<IRefreshTokenAPI> refreshTokenAPIProvider, Provider<IUserLocalStorage> localStorageProvider, Provider<ILogoutRouter> routerProvider) {
        this.module = module;
        this.refreshTokenAPIProvider = refreshTokenAPIProvider;
        this.localStorageProvider = localStorageProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public HeaderInterceptor get() {
        // Arguments are fetched left to right, so the refresh API, with its own client, is created
        // before the storage and the router.
        return hedearInterceptor(
                module,
                refreshTokenAPIProvider.get(),
                localStorageProvider.get(),
                routerProvider.get()
        );
    }

    public static NetModule_HedearInterceptorFactory create(
            NetModule module,
            Provider<IRefreshTokenAPI> refreshTokenAPIProvider,
            Provider<IUserLocalStorage> localStorageProvider,
            Provider<ILogoutRouter> routerProvider
    ) {
        return new NetModule_HedearInterceptorFactory(
                module,
                refreshTokenAPIProvider,
                localStorageProvider,
                routerProvider
        );
    }

    public static HeaderInterceptor hedearInterceptor(
            NetModule instance,
            IRefreshTokenAPI tokenAPI,
            IUserLocalStorage localStorage,
            ILogoutRouter router
    ) {
        return Preconditions.checkNotNullFromProvides(
                instance.hedearInterceptor(tokenAPI, localStorage, router)
        );
    }
}
