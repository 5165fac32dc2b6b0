/*
 * Supplies IUserProfileInteractor from AppWidgetModule's setUserProfileInteractor, which takes the
 * user, event and auth repositories. get() reads the three providers in that order at call time,
 * passes the values to the module and rejects a null result. The factory itself holds only the
 * module and the providers.
 */
package info.zalvirex.ss.app.injections.appwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;
import info.zalvirex.ss.domain.repositories.auth.IAuthRepository;
import info.zalvirex.ss.domain.repositories.event.IEventRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;

import javax.inject.Provider;

public final class AppWidgetModule_SetUserProfileInteractorFactory implements Factory<IUserProfileInteractor> {
  private final AppWidgetModule module;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<IAuthRepository> authRepositoryProvider;

  public AppWidgetModule_SetUserProfileInteractorFactory(AppWidgetModule module,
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
    // The providers are resolved inside get(), not in the constructor. So the user, event and auth
    // repositories are not requested until an interactor is first asked for.
    return setUserProfileInteractor(module, userRepositoryProvider.get(), eventRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static AppWidgetModule_SetUserProfileInteractorFactory create(AppWidgetModule module,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<IAuthRepository> authRepositoryProvider) {
    return new AppWidgetModule_SetUserProfileInteractorFactory(module, userRepositoryProvider, eventRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Static form for callers that already hold the three repositories. checkNotNullFromProvides
   * throws NullPointerException on a null result.
   */
  public static IUserProfileInteractor setUserProfileInteractor(AppWidgetModule instance,
      IUserRepository userRepository, IEventRepository eventRepository,
      IAuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(instance.setUserProfileInteractor(userRepository, eventRepository, authRepository));
  }
}
