/*
 * Lets Dagger build IAuthInteractor through DevicesModule.authInteractor. The factory keeps the
 * module and one Provider for each dependency. get() takes the user repository and then the auth
 * repository from those Providers and hands both to the static helper. The helper calls the module
 * method and rejects a null result. Callers that already hold the arguments can call the static
 * helper without any factory instance.
 */
package info.zalvirex.ss.app.injections.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor;
import info.zalvirex.ss.domain.repositories.auth.IAuthRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;

import javax.inject.Provider;

public final class DevicesModule_AuthInteractorFactory implements Factory<IAuthInteractor> {
  private final DevicesModule module;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IAuthRepository> authRepositoryProvider;

  public DevicesModule_AuthInteractorFactory(DevicesModule module,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IAuthRepository> authRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public IAuthInteractor get() {
    // Nothing is cached here. Each call asks both Providers again and runs the module method,
    // which yields a new AuthInteractor every time.
    return authInteractor(module, userRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static DevicesModule_AuthInteractorFactory create(DevicesModule module,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IAuthRepository> authRepositoryProvider) {
    return new DevicesModule_AuthInteractorFactory(module, userRepositoryProvider, authRepositoryProvider);
  }

  public static IAuthInteractor authInteractor(DevicesModule instance,
      IUserRepository userRepository, IAuthRepository authRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns null,
    // so a null interactor never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.authInteractor(userRepository, authRepository));
  }
}
