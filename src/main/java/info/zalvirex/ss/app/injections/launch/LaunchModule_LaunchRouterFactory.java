/*
 * Provides ILaunchRouter by taking a String from its provider on each get() and passing it to
 * LaunchModule.launchRouter, whose result the static launchRouter helper null-checks. In the
 * module that string is the @Named("named_package_name") binding, so this provider has to be wired
 * to that qualified value and not to another String.
 */
package info.zalvirex.ss.app.injections.launch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.presentation.routing.ILaunchRouter;

import javax.inject.Provider;

public final class LaunchModule_LaunchRouterFactory implements Factory<ILaunchRouter> {
  private final LaunchModule module;

  private final Provider<String> packageNAmeProvider;

  public LaunchModule_LaunchRouterFactory(LaunchModule module,
      Provider<String> packageNAmeProvider) {
    this.module = module;
    this.packageNAmeProvider = packageNAmeProvider;
  }

  @Override
  public ILaunchRouter get() {
    return launchRouter(module, packageNAmeProvider.get());
  }

  public static LaunchModule_LaunchRouterFactory create(LaunchModule module,
      Provider<String> packageNAmeProvider) {
    return new LaunchModule_LaunchRouterFactory(module, packageNAmeProvider);
  }

  public static ILaunchRouter launchRouter(LaunchModule instance, String packageName) {
    return Preconditions.checkNotNullFromProvides(instance.launchRouter(packageName));
  }
}
