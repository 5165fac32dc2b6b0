/*
 * Lets Dagger build the user settings local storage through UserSettingsModule.localStorage. get()
 * delegates to the static helper, which rejects a null return.
 */
package info.zalvirex.ss.app.injections.user_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.user_settings.local.IUserSettingsLocalStorage;

public final class UserSettingsModule_LocalStorageFactory implements Factory<IUserSettingsLocalStorage> {
  private final UserSettingsModule module;

  public UserSettingsModule_LocalStorageFactory(UserSettingsModule module) {
    this.module = module;
  }

  @Override
  public IUserSettingsLocalStorage get() {
    return localStorage(module);
  }

  public static UserSettingsModule_LocalStorageFactory create(UserSettingsModule module) {
    return new UserSettingsModule_LocalStorageFactory(module);
  }

  public static IUserSettingsLocalStorage localStorage(UserSettingsModule instance) {
    // Throws NullPointerException if the module method returns null. No instance is stored here,
    // so each call builds a new one.
    return Preconditions.checkNotNullFromProvides(instance.localStorage());
  }
}
