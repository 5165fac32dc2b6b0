/*
 * Lets Dagger build ICameraRepository through DevicesModule.cameraRepository. The factory keeps
 * the module plus Providers for the camera REST API and the camera local storage. get() resolves
 * the API first and the storage second, in Java's left-to-right argument order. It then passes
 * both through the static helper, which calls the module method and throws if the result is null.
 */
package info.zalvirex.ss.app.injections.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.camera.ICameraRepository;
import info.zalvirex.ss.domain.repositories.camera.local.ICameraLocalStorage;
import info.zalvirex.ss.domain.repositories.camera.rest.ICameraRestApi;

import javax.inject.Provider;

public final class DevicesModule_CameraRepositoryFactory implements Factory<ICameraRepository> {
  private final DevicesModule module;

  private final Provider<ICameraRestApi> restApiProvider;

  private final Provider<ICameraLocalStorage> localStorageProvider;

  public DevicesModule_CameraRepositoryFactory(DevicesModule module,
      Provider<ICameraRestApi> restApiProvider,
      Provider<ICameraLocalStorage> localStorageProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public ICameraRepository get() {
    // Each call resolves both Providers again and constructs a new CameraRepository. The factory
    // itself holds no instance.
    return cameraRepository(module, restApiProvider.get(), localStorageProvider.get());
  }

  public static DevicesModule_CameraRepositoryFactory create(DevicesModule module,
      Provider<ICameraRestApi> restApiProvider,
      Provider<ICameraLocalStorage> localStorageProvider) {
    return new DevicesModule_CameraRepositoryFactory(module, restApiProvider, localStorageProvider);
  }

  public static ICameraRepository cameraRepository(DevicesModule instance,
      ICameraRestApi restApi, ICameraLocalStorage localStorage) {
    // A null return from the module method ends here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.cameraRepository(restApi, localStorage));
  }
}
