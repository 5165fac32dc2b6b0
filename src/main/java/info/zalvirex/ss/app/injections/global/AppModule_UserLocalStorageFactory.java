/*
 * Exposes AppModule.userLocalStorage as a Factory. Each get call or static call asks the module,
 * which creates a new Realm-backed user store, and a null result throws NullPointerException. A
 * single shared store exists only if a singleton wrapper holds this factory.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;

public final class AppModule_UserLocalStorageFactory implements Factory<IUserLocalStorage> {
  private final AppModule module;

  public AppModule_UserLocalStorageFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IUserLocalStorage get() {
    return userLocalStorage(module);
  }

  public static AppModule_UserLocalStorageFactory create(AppModule module) {
    return new AppModule_UserLocalStorageFactory(module);
  }

  public static IUserLocalStorage userLocalStorage(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.userLocalStorage());
  }
}
