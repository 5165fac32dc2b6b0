/*
 * Lets Dagger build ICameraLocalStorage through DevicesModule.provideCameraLocalStorage. The
 * factory keeps the module and a Provider for the camera mapper. get() resolves the mapper and
 * passes it through the static helper, which calls the module method and rejects null.
 */
package info.zalvirex.ss.app.injections.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.camera.ICameraInfoMapper;
import info.zalvirex.ss.domain.repositories.camera.local.ICameraLocalStorage;

import javax.inject.Provider;

public final class DevicesModule_ProvideCameraLocalStorageFactory implements Factory<ICameraLocalStorage> {
  private final DevicesModule module;

  private final Provider<ICameraInfoMapper> mapperProvider;

  public DevicesModule_ProvideCameraLocalStorageFactory(DevicesModule module,
      Provider<ICameraInfoMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ICameraLocalStorage get() {
    // The mapper is requested on every call, and each call constructs a new CameraLocalStorage
    // around whatever mapper that Provider returns.
    return provideCameraLocalStorage(module, mapperProvider.get());
  }

  public static DevicesModule_ProvideCameraLocalStorageFactory create(DevicesModule module,
      Provider<ICameraInfoMapper> mapperProvider) {
    return new DevicesModule_ProvideCameraLocalStorageFactory(module, mapperProvider);
  }

  public static ICameraLocalStorage provideCameraLocalStorage(DevicesModule instance,
      ICameraInfoMapper mapper) {
    // Callers that already hold a mapper can use this helper directly, skipping both the Provider
    // and the factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideCameraLocalStorage(mapper));
  }
}
