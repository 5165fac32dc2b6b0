/*
 * Dagger Factory for IEventLocalStorage that calls PushModule.eventLocalStorage on each get() and
 * rejects a null result.
 */
package info.zalvirex.ss.app.injections.push;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.event.local.IEventLocalStorage;

public final class PushModule_EventLocalStorageFactory implements Factory<IEventLocalStorage> {
  private final PushModule module;

  public PushModule_EventLocalStorageFactory(PushModule module) {
    this.module = module;
  }

  @Override
  public IEventLocalStorage get() {
    // Creates a new EventLocalStorageRealm on every call, because this class keeps no instance.
    return eventLocalStorage(module);
  }

  public static PushModule_EventLocalStorageFactory create(PushModule module) {
    return new PushModule_EventLocalStorageFactory(module);
  }

  public static IEventLocalStorage eventLocalStorage(PushModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.eventLocalStorage());
  }
}
