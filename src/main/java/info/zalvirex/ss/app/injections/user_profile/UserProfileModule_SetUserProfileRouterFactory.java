/*
 * Factory for IUserProfileRouter. get() reads the package name from its provider and passes it
 * through the static proxy to UserProfileModule.setUserProfileRouter, where
 * checkNotNullFromProvides turns a null router into an exception.
 */
package info.zalvirex.ss.app.injections.user_profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.presentation.user.base.IUserProfileRouter;

import javax.inject.Provider;

public final class UserProfileModule_SetUserProfileRouterFactory
    implements Factory<IUserProfileRouter> {
  private final UserProfileModule module;

  /**
   * This provider is expected to supply the String bound as named_package_name, matching the
   * module method's qualifier. The Provider<String> type alone cannot tell it apart from any other
   * String.
   */
  private final Provider<String> packageNameProvider;

  public UserProfileModule_SetUserProfileRouterFactory(
      UserProfileModule module, Provider<String> packageNameProvider) {
    this.module = module;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public IUserProfileRouter get() {
    return setUserProfileRouter(module, packageNameProvider.get());
  }

  public static UserProfileModule_SetUserProfileRouterFactory create(
      UserProfileModule module, Provider<String> packageNameProvider) {
    return new UserProfileModule_SetUserProfileRouterFactory(module, packageNameProvider);
  }

  /** Proxies {@link UserProfileModule#setUserProfileRouter(String)}. */
  public static IUserProfileRouter setUserProfileRouter(
      UserProfileModule instance, String packageName) {
    return Preconditions.checkNotNullFromProvides(instance.setUserProfileRouter(packageName));
  }
}
