/*
 * Factory for IUserListRouter. get() reads the package name from its provider and passes it to
 * UserListModule.setUserListRouter through the static proxy, which rejects a null result with
 * checkNotNullFromProvides.
 */
package info.zalvirex.ss.app.injections.user_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.presentation.device.camera.user_list.IUserListRouter;

import javax.inject.Provider;

public final class UserListModule_SetUserListRouterFactory implements Factory<IUserListRouter> {
  private final UserListModule module;

  private final Provider<String> packageNameProvider;

  public UserListModule_SetUserListRouterFactory(
      UserListModule module, Provider<String> packageNameProvider) {
    this.module = module;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public IUserListRouter get() {
    // The package name provider is read on each call, and get() keeps no reference to earlier
    // results. So every call here builds a new router.
    return setUserListRouter(module, packageNameProvider.get());
  }

  public static UserListModule_SetUserListRouterFactory create(
      UserListModule module, Provider<String> packageNameProvider) {
    return new UserListModule_SetUserListRouterFactory(module, packageNameProvider);
  }

  /** Proxies {@link UserListModule#setUserListRouter(String)}. */
  public static IUserListRouter setUserListRouter(UserListModule instance, String packageName) {
    return Preconditions.checkNotNullFromProvides(instance.setUserListRouter(packageName));
  }
}
