/*
 * Exposes EventModule.localStorage as a Factory. Each get call makes a fresh Realm-backed event
 * store, so reuse within one activity depends on whatever holds this factory, and a null result
 * throws.
 */
package info.zalvirex.ss.app.injections.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.event.local.IEventLocalStorage;

public final class EventModule_LocalStorageFactory implements Factory<IEventLocalStorage> {
  private final EventModule module;

  public EventModule_LocalStorageFactory(EventModule module) {
    this.module = module;
  }

  @Override
  public IEventLocalStorage get() {
    return localStorage(module);
  }

  public static EventModule_LocalStorageFactory create(EventModule module) {
    return new EventModule_LocalStorageFactory(module);
  }

  public static IEventLocalStorage localStorage(EventModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.localStorage());
  }
}
