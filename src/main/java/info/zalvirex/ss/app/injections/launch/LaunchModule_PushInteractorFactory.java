/*
 * Supplies IPushInteractor by resolving an IEventRepository and a Gson and handing them to
 * LaunchModule.pushInteractor through the static pushInteractor helper, which throws if the module
 * returns null.
 */
package info.zalvirex.ss.app.injections.launch;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.event.IEventRepository;

import javax.inject.Provider;

public final class LaunchModule_PushInteractorFactory implements Factory<IPushInteractor> {
  private final LaunchModule module;

  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public LaunchModule_PushInteractorFactory(LaunchModule module,
      Provider<IEventRepository> eventRepositoryProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IPushInteractor get() {
    // The event repository is resolved before Gson, matching the module's parameter order; the
    // module then passes Gson first to the PushInteractor constructor.
    return pushInteractor(module, eventRepositoryProvider.get(), gsonProvider.get());
  }

  public static LaunchModule_PushInteractorFactory create(LaunchModule module,
      Provider<IEventRepository> eventRepositoryProvider, Provider<Gson> gsonProvider) {
    return new LaunchModule_PushInteractorFactory(module, eventRepositoryProvider, gsonProvider);
  }

  public static IPushInteractor pushInteractor(LaunchModule instance,
      IEventRepository eventRepository, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.pushInteractor(eventRepository, gson));
  }
}
