/*
 * Builds the event repository via EventModule.repository from three providers: event local
 * storage, user local storage and the event REST API. Each get call pulls all three and passes
 * them in the order of the module method (storage, userStorage, api). The static repository method
 * does the same for callers that already hold the instances.
 */
package info.zalvirex.ss.app.injections.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.event.IEventRepository;
import info.zalvirex.ss.domain.repositories.event.local.IEventLocalStorage;
import info.zalvirex.ss.domain.repositories.event.rest.IEventRestApi;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;

import javax.inject.Provider;

public final class EventModule_RepositoryFactory implements Factory<IEventRepository> {
  private final EventModule module;

  private final Provider<IEventLocalStorage> localStorageProvider;

  /**
   * Resolves the user store, which AppModule binds as a singleton, so event repositories see the
   * same user store the user repository uses.
   */
  private final Provider<IUserLocalStorage> userlocalStorageProvider;

  private final Provider<IEventRestApi> restApiProvider;

  public EventModule_RepositoryFactory(
      EventModule module,
      Provider<IEventLocalStorage> localStorageProvider,
      Provider<IUserLocalStorage> userlocalStorageProvider,
      Provider<IEventRestApi> restApiProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
    this.userlocalStorageProvider = userlocalStorageProvider;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public IEventRepository get() {
    // The three providers have different types, so passing them in the wrong order fails to
    // compile rather than wiring the wrong object.
    return repository(module, localStorageProvider.get(), userlocalStorageProvider.get(), restApiProvider.get());
  }

  public static EventModule_RepositoryFactory create(
      EventModule module,
      Provider<IEventLocalStorage> localStorageProvider,
      Provider<IUserLocalStorage> userlocalStorageProvider,
      Provider<IEventRestApi> restApiProvider) {
    return new EventModule_RepositoryFactory(module, localStorageProvider, userlocalStorageProvider, restApiProvider);
  }

  public static IEventRepository repository(EventModule instance,
      IEventLocalStorage storage, IUserLocalStorage userStorage, IEventRestApi api) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.repository(storage, userStorage, api));
  }
}
