/*
 * Lets Dagger build IDeviceLocalStorage through DevicesModule.iDeviceLocalStorage. The factory
 * keeps only the module, since the storage needs no dependencies. Each get() runs the module
 * method and checks that the result is not null.
 */
package info.zalvirex.ss.app.injections.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.device.local.IDeviceLocalStorage;

public final class DevicesModule_IDeviceLocalStorageFactory implements Factory<IDeviceLocalStorage> {
  private final DevicesModule module;

  public DevicesModule_IDeviceLocalStorageFactory(DevicesModule module) {
    this.module = module;
  }

  @Override
  public IDeviceLocalStorage get() {
    // No instance is kept, so every call constructs a new DeviceLocalStorageRealm.
    return iDeviceLocalStorage(module);
  }

  public static DevicesModule_IDeviceLocalStorageFactory create(DevicesModule module) {
    return new DevicesModule_IDeviceLocalStorageFactory(module);
  }

  public static IDeviceLocalStorage iDeviceLocalStorage(DevicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.iDeviceLocalStorage());
  }
}
