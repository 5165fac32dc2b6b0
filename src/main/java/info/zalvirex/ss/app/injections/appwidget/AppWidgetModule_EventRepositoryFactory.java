/*
 * Dagger Factory for IEventRepository. get() resolves the event local storage, the user local
 * storage and the event REST API from three providers, in that order. It then forwards them
 * through a static proxy to AppWidgetModule.eventRepository, which rejects a null result. No
 * dependency is built until get() runs, because only the providers are stored.
 */
package info.zalvirex.ss.app.injections.appwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.event.IEventRepository;
import info.zalvirex.ss.domain.repositories.event.local.IEventLocalStorage;
import info.zalvirex.ss.domain.repositories.event.rest.IEventRestApi;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;

import javax.inject.Provider;

public final class AppWidgetModule_EventRepositoryFactory implements Factory<IEventRepository> {
  private final AppWidgetModule module;

  /**
   * Supplies IEventLocalStorage, which AppWidgetModule has no provider for, so the component
   * resolves it from another binding.
   */
  private final Provider<IEventLocalStorage> localStorageProvider;

  /**
   * User local storage, shared with the device and auth repositories when the component binds it
   * as a single instance.
   */
  private final Provider<IUserLocalStorage> userlocalStorageProvider;

  private final Provider<IEventRestApi> restApiProvider;

  public AppWidgetModule_EventRepositoryFactory(
      AppWidgetModule module,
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
    // Builds a new EventRepository on every call; reuse across calls depends on scoping applied
    // outside this factory.
    return eventRepository(
        module,
        localStorageProvider.get(),
        userlocalStorageProvider.get(),
        restApiProvider.get());
  }

  public static AppWidgetModule_EventRepositoryFactory create(
      AppWidgetModule module,
      Provider<IEventLocalStorage> localStorageProvider,
      Provider<IUserLocalStorage> userlocalStorageProvider,
      Provider<IEventRestApi> restApiProvider) {
    return new AppWidgetModule_EventRepositoryFactory(
        module, localStorageProvider, userlocalStorageProvider, restApiProvider);
  }

  /**
   * Proxies {@link AppWidgetModule#eventRepository(IEventLocalStorage, IUserLocalStorage, IEventRestApi)}.
   */
  public static IEventRepository eventRepository(
      AppWidgetModule instance, IEventLocalStorage storage, IUserLocalStorage userStorage, IEventRestApi api) {
    // Throws a NullPointerException instead of passing on a null from eventRepository.
    return Preconditions.checkNotNullFromProvides(
        instance.eventRepository(storage, userStorage, api));
  }
}
