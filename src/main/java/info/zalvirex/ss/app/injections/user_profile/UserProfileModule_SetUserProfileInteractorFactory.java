/*
 * Factory for IUserProfileInteractor in the profile graph. The constructor and create keep only
 * the module and the user, event and auth repository providers. get() resolves them left to right
 * and calls the static proxy. The proxy invokes UserProfileModule.setUserProfileInteractor and
 * throws through checkNotNullFromProvides if the module yields null.
 */
package info.zalvirex.ss.app.injections.user_profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;
import info.zalvirex.ss.domain.repositories.auth.IAuthRepository;
import info.zalvirex.ss.domain.repositories.event.IEventRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;

import javax.inject.Provider;

public final class UserProfileModule_SetUserProfileInteractorFactory
    implements Factory<IUserProfileInteractor> {
  /**
   * Module instance forwarded to the static proxy on every get().
   */
  private final UserProfileModule module;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IEventRepository> eventRepositoryProvider;

  /**
   * Supplies IAuthRepository. In IUserProfileComponent this type is bound by
   * LogoutModule.authRepository, which is scoped per activity.
   */
  private final Provider<IAuthRepository> authRepositoryProvider;

  public UserProfileModule_SetUserProfileInteractorFactory(
      UserProfileModule module,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<IAuthRepository> authRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public IUserProfileInteractor get() {
    // Each call resolves all three repositories and constructs a new UserProfileInteractor. This
    // method keeps no reference between calls, so the single instance that PerActivity promises is
    // not enforced here.
    return setUserProfileInteractor(
        module,
        userRepositoryProvider.get(),
        eventRepositoryProvider.get(),
        authRepositoryProvider.get());
  }

  public static UserProfileModule_SetUserProfileInteractorFactory create(
      UserProfileModule module,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<IAuthRepository> authRepositoryProvider) {
    return new UserProfileModule_SetUserProfileInteractorFactory(
        module, userRepositoryProvider, eventRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Proxies {@link UserProfileModule#setUserProfileInteractor(IUserRepository, IEventRepository,
   * IAuthRepository)}.
   */
  public static IUserProfileInteractor setUserProfileInteractor(
      UserProfileModule instance,
      IUserRepository userRepository,
      IEventRepository eventRepository,
      IAuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.setUserProfileInteractor(userRepository, eventRepository, authRepository));
  }
}
