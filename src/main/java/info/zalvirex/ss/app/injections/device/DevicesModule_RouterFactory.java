/*
 * Lets Dagger build IDeviceRouter through DevicesModule.router. The factory holds a Provider for
 * the package-name String that the module qualifies as "named_package_name". get() resolves that
 * String and passes it through the static helper, which calls the module method and rejects null.
 */
package info.zalvirex.ss.app.injections.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.presentation.routing.IDeviceRouter;

import javax.inject.Provider;

public final class DevicesModule_RouterFactory implements Factory<IDeviceRouter> {
  private final DevicesModule module;

  private final Provider<String> packageNameProvider;

  public DevicesModule_RouterFactory(DevicesModule module, Provider<String> packageNameProvider) {
    this.module = module;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public IDeviceRouter get() {
    // The package name is fetched on every call, and each call constructs a new DeviceRouter with
    // it.
    return router(module, packageNameProvider.get());
  }

  public static DevicesModule_RouterFactory create(DevicesModule module,
      Provider<String> packageNameProvider) {
    return new DevicesModule_RouterFactory(module, packageNameProvider);
  }

  public static IDeviceRouter router(DevicesModule instance, String packageName) {
    return Preconditions.checkNotNullFromProvides(instance.router(packageName));
  }
}
