/*
 * Builds the user repository through AppModule.userRepository, pulling the local store and the
 * REST API from their providers on every get call. The repository gets whatever those providers
 * return; with the singleton bindings in AppModule, that is the same store and API each time.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.domain.repositories.user.rest.IUserRestApi;

import javax.inject.Provider;

public final class AppModule_UserRepositoryFactory implements Factory<IUserRepository> {
  private final AppModule module;

  /**
   * A provider rather than a value, so the store is resolved only when a repository is built.
   */
  private final Provider<IUserLocalStorage> localStorageProvider;

  private final Provider<IUserRestApi> restApiProvider;

  public AppModule_UserRepositoryFactory(
      AppModule module,
      Provider<IUserLocalStorage> localStorageProvider,
      Provider<IUserRestApi> restApiProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public IUserRepository get() {
    // The local store is fetched before the REST API, matching the parameter order of the module
    // method.
    return userRepository(module, localStorageProvider.get(), restApiProvider.get());
  }

  public static AppModule_UserRepositoryFactory create(
      AppModule module,
      Provider<IUserLocalStorage> localStorageProvider,
      Provider<IUserRestApi> restApiProvider) {
    return new AppModule_UserRepositoryFactory(module, localStorageProvider, restApiProvider);
  }

  public static IUserRepository userRepository(AppModule instance,
      IUserLocalStorage userLocalStorage, IUserRestApi userRestApi) {
    // Throws NullPointerException when the module returns null, instead of injecting null into
    // consumers.
    return Preconditions.checkNotNullFromProvides(
        instance.userRepository(userLocalStorage, userRestApi));
  }
}
