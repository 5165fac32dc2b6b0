/*
 * Builds the event interactor through EventModule.playEventInteractor, pulling the event
 * repository and the user repository from their providers on every get call. The static create
 * method builds the factory. The static playEventInteractor method skips the providers for callers
 * that already hold both repositories.
 */
package info.zalvirex.ss.app.injections.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.interactors.event.IEventInteractor;
import info.zalvirex.ss.domain.repositories.event.IEventRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;

import javax.inject.Provider;

public final class EventModule_PlayEventInteractorFactory implements Factory<IEventInteractor> {
  private final EventModule module;

  /**
   * This is a provider rather than a value, so the repository is fetched only at get time and its
   * own scope decides whether it is shared.
   */
  private final Provider<IEventRepository> repositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public EventModule_PlayEventInteractorFactory(
      EventModule module,
      Provider<IEventRepository> repositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public IEventInteractor get() {
    // The event repository is fetched before the user repository, matching the parameter order of
    // the module method.
    return playEventInteractor(module, repositoryProvider.get(), userRepositoryProvider.get());
  }

  public static EventModule_PlayEventInteractorFactory create(
      EventModule module,
      Provider<IEventRepository> repositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new EventModule_PlayEventInteractorFactory(module, repositoryProvider, userRepositoryProvider);
  }

  public static IEventInteractor playEventInteractor(EventModule instance,
      IEventRepository repository, IUserRepository userRepository) {
    // A null interactor from the module throws NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(
        instance.playEventInteractor(repository, userRepository));
  }
}
