/*
 * Dagger Factory that builds IAuthRepository by feeding four dependency providers into
 * AppWidgetModule.authRepository. get() pulls one value from each provider and passes them to the
 * static proxy, which calls the module method and rejects a null result. The factory keeps no
 * instance of its own; get() builds a new repository on every call. Any per-component reuse
 * required by @PerActivity must therefore be applied outside this factory.
 */
package info.zalvirex.ss.app.injections.appwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.auth.IAuthRepository;
import info.zalvirex.ss.domain.repositories.auth.rest.IAuthRestApi;
import info.zalvirex.ss.domain.repositories.zalvirex.IZalviRexLKRestApi;
import info.zalvirex.ss.domain.repositories.setting.local.ISettingLocalStorage;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;

import javax.inject.Provider;

public final class AppWidgetModule_AuthRepositoryFactory implements Factory<IAuthRepository> {
  /**
   * The module instance whose authRepository method does the actual construction.
   */
  private final AppWidgetModule module;

  private final Provider<IUserLocalStorage> localStorageProvider;

  private final Provider<IAuthRestApi> restApiProvider;

  private final Provider<ISettingLocalStorage> settingLocalStorageProvider;

  /**
   * Backed by the unscoped ZalviRex binding, so each get() on this provider yields a separate API
   * object.
   */
  private final Provider<IZalviRexLKRestApi> zalviRexRestApiProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until get() runs.
   */
  public AppWidgetModule_AuthRepositoryFactory(
      AppWidgetModule module,
      Provider<IUserLocalStorage> localStorageProvider,
      Provider<IAuthRestApi> restApiProvider,
      Provider<ISettingLocalStorage> settingLocalStorageProvider,
      Provider<IZalviRexLKRestApi> zalviRexRestApiProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
    this.restApiProvider = restApiProvider;
    this.settingLocalStorageProvider = settingLocalStorageProvider;
    this.zalviRexRestApiProvider = zalviRexRestApiProvider;
  }

  @Override
  public IAuthRepository get() {
    // All four providers are resolved on each call, in parameter order. Unscoped dependencies,
    // such as the ZalviRex API, are therefore created anew every time this runs.
    return authRepository(
        module,
        localStorageProvider.get(),
        restApiProvider.get(),
        settingLocalStorageProvider.get(),
        zalviRexRestApiProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same arguments in the same order.
   */
  public static AppWidgetModule_AuthRepositoryFactory create(
      AppWidgetModule module,
      Provider<IUserLocalStorage> localStorageProvider,
      Provider<IAuthRestApi> restApiProvider,
      Provider<ISettingLocalStorage> settingLocalStorageProvider,
      Provider<IZalviRexLKRestApi> zalviRexRestApiProvider) {
    return new AppWidgetModule_AuthRepositoryFactory(
        module,
        localStorageProvider,
        restApiProvider,
        settingLocalStorageProvider,
        zalviRexRestApiProvider);
  }

  /** Proxies {@link AppWidgetModule#authRepository(IUserLocalStorage, IAuthRestApi, ISettingLocalStorage, IZalviRexLKRestApi)}. */
  public static IAuthRepository authRepository(
      AppWidgetModule instance, IUserLocalStorage localStorage, IAuthRestApi restApi, ISettingLocalStorage settingLocalStorage, IZalviRexLKRestApi zalviRexRestApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(
        instance.authRepository(localStorage, restApi, settingLocalStorage, zalviRexRestApi));
  }
}
