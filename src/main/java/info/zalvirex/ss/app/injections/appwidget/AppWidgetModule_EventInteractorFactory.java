/*
 * Dagger Factory for IEventInteractor. get() resolves the event repository and the user repository
 * from two providers and passes them to AppWidgetModule.eventInteractor through a static proxy
 * that rejects a null result. Each call builds a new EventInteractor from whatever those providers
 * return.
 */
package info.zalvirex.ss.app.injections.appwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.interactors.event.IEventInteractor;
import info.zalvirex.ss.domain.repositories.event.IEventRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;

import javax.inject.Provider;

public final class AppWidgetModule_EventInteractorFactory implements Factory<IEventInteractor> {
  private final AppWidgetModule module;

  /**
   * Resolves to the event repository, which is scoped in the module, so repeated gets within one
   * component share it.
   */
  private final Provider<IEventRepository> repositoryProvider;

  /**
   * The user repository is not bound by AppWidgetModule and comes from elsewhere in the component.
   */
  private final Provider<IUserRepository> userRepositoryProvider;

  public AppWidgetModule_EventInteractorFactory(
      AppWidgetModule module,
      Provider<IEventRepository> repositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public IEventInteractor get() {
    // The event repository is resolved first, then the user repository, matching the constructor
    // order of EventInteractor.
    return eventInteractor(module, repositoryProvider.get(), userRepositoryProvider.get());
  }

  public static AppWidgetModule_EventInteractorFactory create(
      AppWidgetModule module,
      Provider<IEventRepository> repositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new AppWidgetModule_EventInteractorFactory(module, repositoryProvider, userRepositoryProvider);
  }

  /** Proxies {@link AppWidgetModule#eventInteractor(IEventRepository, IUserRepository)}. */
  public static IEventInteractor eventInteractor(
      AppWidgetModule instance, IEventRepository repository, IUserRepository userRepository) {
    // A null interactor from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.eventInteractor(repository, userRepository));
  }
}
