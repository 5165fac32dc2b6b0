/*
 * The module marks this binding PerActivity, yet this class keeps no instance of its own, so any
 * per-activity reuse must come from whatever holds the factory. The constructor and create() only
 * store the module and the providers. Resolution happens in get(), in this order: user storage,
 * auth REST API, setting storage, ZalviRex LK API. A null repository from the module ends in
 * NullPointerException.
 */
package info.zalvirex.ss.app.injections.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.auth.IAuthRepository;
import info.zalvirex.ss.domain.repositories.auth.rest.IAuthRestApi;
import info.zalvirex.ss.domain.repositories.zalvirex.IZalviRexLKRestApi;
import info.zalvirex.ss.domain.repositories.setting.local.ISettingLocalStorage;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;

import javax.inject.Provider;

/**
 * Assembles IAuthRepository from user storage, the auth REST API, setting storage and the ZalviRex
 * LK REST API. Each get() reads all four providers and calls the module again.
 */
public final class AuthModule_AuthRepositoryFactory implements Factory<IAuthRepository> {
  private final AuthModule module;

  private final Provider<IUserLocalStorage> localStorageProvider;

  private final Provider<IAuthRestApi> restApiProvider;

  private final Provider<ISettingLocalStorage> settingLocalStorageProvider;

  /**
   * The ZalviRex LK binding is unscoped, so each read of this provider yields a new API object,
   * and each repository built here gets its own.
   */
  private final Provider<IZalviRexLKRestApi> zalviRexRestApiProvider;

  public AuthModule_AuthRepositoryFactory(AuthModule module,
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
    return authRepository(module, localStorageProvider.get(), restApiProvider.get(), settingLocalStorageProvider.get(), zalviRexRestApiProvider.get());
  }

  /**
   * Takes the same providers as the constructor, in the same order, and simply forwards them.
   */
  public static AuthModule_AuthRepositoryFactory create(AuthModule module,
      Provider<IUserLocalStorage> localStorageProvider,
      Provider<IAuthRestApi> restApiProvider,
      Provider<ISettingLocalStorage> settingLocalStorageProvider,
      Provider<IZalviRexLKRestApi> zalviRexRestApiProvider) {
    return new AuthModule_AuthRepositoryFactory(module, localStorageProvider, restApiProvider, settingLocalStorageProvider, zalviRexRestApiProvider);
  }

  /**
   * Static form for callers with ready instances. It performs the same null check as get().
   */
  public static IAuthRepository authRepository(AuthModule instance, IUserLocalStorage localStorage,
      IAuthRestApi restApi, ISettingLocalStorage settingLocalStorage,
      IZalviRexLKRestApi zalviRexRestApi) {
    return Preconditions.checkNotNullFromProvides(instance.authRepository(localStorage, restApi, settingLocalStorage, zalviRexRestApi));
  }
}
