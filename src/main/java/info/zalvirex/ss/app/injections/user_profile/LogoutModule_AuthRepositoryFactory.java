/*
 * Factory that produces IAuthRepository by pulling four dependencies from their providers and
 * passing them to LogoutModule.authRepository. The constructor and create only record the module
 * and the providers, and resolution happens only in get(). The static proxy guards the module's
 * result with checkNotNullFromProvides, so a null return becomes an exception at injection time.
 */
package info.zalvirex.ss.app.injections.user_profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.auth.IAuthRepository;
import info.zalvirex.ss.domain.repositories.auth.rest.IAuthRestApi;
import info.zalvirex.ss.domain.repositories.zalvirex.IZalviRexLKRestApi;
import info.zalvirex.ss.domain.repositories.setting.local.ISettingLocalStorage;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;

import javax.inject.Provider;

public final class LogoutModule_AuthRepositoryFactory implements Factory<IAuthRepository> {
  private final LogoutModule module;

  private final Provider<IUserLocalStorage> localStorageProvider;

  /**
   * When this provider is backed by the scoped authRestApi binding, repeated get() calls on this
   * factory receive the same AuthRestApi within one component.
   */
  private final Provider<IAuthRestApi> restApiProvider;

  private final Provider<ISettingLocalStorage> settingLocalStorageProvider;

  /**
   * When this provider is backed by the unscoped getZalviRexApi binding, each get() here receives
   * a fresh ZalviRexRestApi.
   */
  private final Provider<IZalviRexLKRestApi> zalviRexRestApiProvider;

  public LogoutModule_AuthRepositoryFactory(
      LogoutModule module,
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
    // Arguments are evaluated left to right, so local storage, the auth REST API, setting storage
    // and the IZalviRexLKRestApi are requested in that order.
    return authRepository(
        module,
        localStorageProvider.get(),
        restApiProvider.get(),
        settingLocalStorageProvider.get(),
        zalviRexRestApiProvider.get());
  }

  public static LogoutModule_AuthRepositoryFactory create(
      LogoutModule module,
      Provider<IUserLocalStorage> localStorageProvider,
      Provider<IAuthRestApi> restApiProvider,
      Provider<ISettingLocalStorage> settingLocalStorageProvider,
      Provider<IZalviRexLKRestApi> zalviRexRestApiProvider) {
    return new LogoutModule_AuthRepositoryFactory(
        module,
        localStorageProvider,
        restApiProvider,
        settingLocalStorageProvider,
        zalviRexRestApiProvider);
  }

  /**
   * Proxies {@link LogoutModule#authRepository(IUserLocalStorage, IAuthRestApi,
   * ISettingLocalStorage, IZalviRexLKRestApi)}.
   */
  public static IAuthRepository authRepository(
      LogoutModule instance,
      IUserLocalStorage localStorage,
      IAuthRestApi restApi,
      ISettingLocalStorage settingLocalStorage,
      IZalviRexLKRestApi zalviRexRestApi) {
    // Arguments are forwarded in the module's parameter order. All four parameter types differ, so
    // a swapped argument would fail to compile rather than pass the wrong dependency.
    return Preconditions.checkNotNullFromProvides(
        instance.authRepository(localStorage, restApi, settingLocalStorage, zalviRexRestApi));
  }
}
