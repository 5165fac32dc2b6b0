/*
 * Dagger Factory for IDeviceLocalStorage. It holds no dependency providers because the module
 * method takes no arguments, and its static proxy rejects a null result.
 */
package info.zalvirex.ss.app.injections.appwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.device.local.IDeviceLocalStorage;

public final class AppWidgetModule_DeviceLocalStorageFactory implements Factory<IDeviceLocalStorage> {
  private final AppWidgetModule module;

  public AppWidgetModule_DeviceLocalStorageFactory(AppWidgetModule module) {
    this.module = module;
  }

  @Override
  public IDeviceLocalStorage get() {
    // Every call yields a new DeviceLocalStorageRealm. Any sharing within a component comes from
    // the scope applied outside this factory.
    return deviceLocalStorage(module);
  }

  public static AppWidgetModule_DeviceLocalStorageFactory create(AppWidgetModule module) {
    return new AppWidgetModule_DeviceLocalStorageFactory(module);
  }

  /** Proxies {@link AppWidgetModule#deviceLocalStorage()}. */
  public static IDeviceLocalStorage deviceLocalStorage(AppWidgetModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.deviceLocalStorage());
  }
}
