/*
 * Builds the user settings router for Dagger, reading the package name from its provider on each
 * get() and passing it to UserSettingsModule.setUserSettingsRouter.
 */
package info.zalvirex.ss.app.injections.user_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.presentation.device.camera.settings.IUserSettingsRouter;

import javax.inject.Provider;

public final class UserSettingsModule_SetUserSettingsRouterFactory implements Factory<IUserSettingsRouter> {
  private final UserSettingsModule module;

  /**
   * Supplies the String bound as named_package_name; it is read only when get() runs.
   */
  private final Provider<String> packageNameProvider;

  public UserSettingsModule_SetUserSettingsRouterFactory(UserSettingsModule module,
      Provider<String> packageNameProvider) {
    this.module = module;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public IUserSettingsRouter get() {
    return setUserSettingsRouter(module, packageNameProvider.get());
  }

  public static UserSettingsModule_SetUserSettingsRouterFactory create(UserSettingsModule module,
      Provider<String> packageNameProvider) {
    return new UserSettingsModule_SetUserSettingsRouterFactory(module, packageNameProvider);
  }

  public static IUserSettingsRouter setUserSettingsRouter(UserSettingsModule instance,
      String packageName) {
    // A null router from the module raises a NullPointerException, but a null package name is
    // passed through unchecked.
    return Preconditions.checkNotNullFromProvides(instance.setUserSettingsRouter(packageName));
  }
}
