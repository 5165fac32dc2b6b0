/*
 * Builds the user settings repository for Dagger. get() pulls one value from each of the three
 * dependency providers and passes them, with the module, to the static repository helper, which
 * calls UserSettingsModule.repository and checks the result for null. The class holds no result,
 * so each get() asks the providers again and builds a new repository.
 */
package info.zalvirex.ss.app.injections.user_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.domain.repositories.user_settings.IUserSettingsRepository;
import info.zalvirex.ss.domain.repositories.user_settings.local.IUserSettingsLocalStorage;
import info.zalvirex.ss.domain.repositories.user_settings.rest.IUserSettingsRestApi;

import javax.inject.Provider;

public final class UserSettingsModule_RepositoryFactory implements Factory<IUserSettingsRepository> {
  private final UserSettingsModule module;

  /**
   * Providers are held rather than values, so dependencies are resolved only when get() runs, not
   * when the factory is created.
   */
  private final Provider<IUserSettingsLocalStorage> localStorageProvider;

  private final Provider<IUserLocalStorage> userLocalStorageProvider;

  private final Provider<IUserSettingsRestApi> restApiProvider;

  public UserSettingsModule_RepositoryFactory(UserSettingsModule module,
      Provider<IUserSettingsLocalStorage> localStorageProvider,
      Provider<IUserLocalStorage> userLocalStorageProvider,
      Provider<IUserSettingsRestApi> restApiProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
    this.userLocalStorageProvider = userLocalStorageProvider;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public IUserSettingsRepository get() {
    // Providers are queried left to right (local settings storage, then user local storage, then
    // the REST API), matching the parameter order of the module method.
    return repository(module, localStorageProvider.get(), userLocalStorageProvider.get(), restApiProvider.get());
  }

  public static UserSettingsModule_RepositoryFactory create(UserSettingsModule module,
      Provider<IUserSettingsLocalStorage> localStorageProvider,
      Provider<IUserLocalStorage> userLocalStorageProvider,
      Provider<IUserSettingsRestApi> restApiProvider) {
    return new UserSettingsModule_RepositoryFactory(module, localStorageProvider, userLocalStorageProvider, restApiProvider);
  }

  public static IUserSettingsRepository repository(UserSettingsModule instance,
      IUserSettingsLocalStorage localStorage, IUserLocalStorage userLocalStorage,
      IUserSettingsRestApi restApi) {
    return Preconditions.checkNotNullFromProvides(instance.repository(localStorage, userLocalStorage, restApi));
  }
}
