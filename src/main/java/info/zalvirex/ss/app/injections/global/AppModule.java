/*
 * Holds the application context and package name and provides singletons built from them: a
 * Realm-backed user store and a user REST API combined into the user repository, the logout
 * router, the package name string, and the statistics service with its attribute generator. Both
 * fields are set once in the constructor, so every provided object sees the same context and
 * package name.
 */
package info.zalvirex.ss.app.injections.global;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.domain.repositories.user.UserRepository;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.domain.repositories.user.local.UserLocalStorageRealm;
import info.zalvirex.ss.domain.repositories.user.rest.IUserRestApi;
import info.zalvirex.ss.domain.repositories.user.rest.UserRestApi;
import info.zalvirex.ss.domain.statistic.AttrsGenerator;
import info.zalvirex.ss.domain.statistic.StatService;
import info.zalvirex.ss.presentation.routing.ILogoutRouter;
import info.zalvirex.ss.presentation.routing.LogoutRouter;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Module for providing some dependencies
 */
@Module
public class AppModule {

    public static final String NAMED_PACKAGE_NAME = "named_package_name";
    private Context appContext;

    private String packageName;

    /**
     * Constructor with context
     * @param appContext application context
     */
    public AppModule(Context appContext) {
        this.appContext = appContext;
        // Resolved once here, so providePackageName does no lookup, and a null context fails when
        // the module is built rather than at injection.
        packageName = appContext.getApplicationContext().getPackageName();
    }

    /**
     * Provide application context for external components (use like dependency)
     * @return Application context
     */
    @Provides
    @Singleton
    Context context() {
        // Returns the constructor argument unchanged; only the package name lookup goes through
        // getApplicationContext.
        return appContext;
    }

    @Provides
    @Singleton
    IUserLocalStorage userLocalStorage() {
        return new UserLocalStorageRealm();
    }

    @Provides
    @Singleton
    IUserRestApi userRestApi(IRestClient restClient) {
        return new UserRestApi(restClient);
    }

    @Provides
    @Singleton
    IUserRepository userRepository(IUserLocalStorage userLocalStorage, IUserRestApi userRestApi) {
        return new UserRepository(userLocalStorage, userRestApi);
    }

    @Provides
    @Singleton
    ILogoutRouter logoutRouter() {
        // Receives the stored context, so the router holds that context for the lifetime of the
        // singleton graph.
        return new LogoutRouter(appContext);
    }

    @Provides
    @Named(NAMED_PACKAGE_NAME)
    @Singleton
    String providePackageName() {
        return packageName;
    }

    @Provides
    @Singleton
    AttrsGenerator attrsBuilder() {
        return new AttrsGenerator();
    }

    @Provides
    @Singleton
    StatService provideStats(AttrsGenerator attrsGenerator) {
        // Takes the singleton AttrsGenerator from attrsBuilder, so the stat service shares one
        // generator with every other injection point.
        return new StatService(attrsGenerator);
    }

}
