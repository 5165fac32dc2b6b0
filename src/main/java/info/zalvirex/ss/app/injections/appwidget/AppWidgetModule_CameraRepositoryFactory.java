/*
 * Dagger Factory for ICameraRepository. get() draws a camera REST API and a camera local storage
 * from two providers and passes them to AppWidgetModule.cameraRepository through a static proxy
 * that rejects a null result. Each call builds a new repository, so any scoping has to be applied
 * around this factory rather than in it.
 */
package info.zalvirex.ss.app.injections.appwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.camera.ICameraRepository;
import info.zalvirex.ss.domain.repositories.camera.local.ICameraLocalStorage;
import info.zalvirex.ss.domain.repositories.camera.rest.ICameraRestApi;

import javax.inject.Provider;

public final class AppWidgetModule_CameraRepositoryFactory implements Factory<ICameraRepository> {
  private final AppWidgetModule module;

  /**
   * Backed by the unscoped getCameraRestApi binding, so each get() here returns a new
   * CameraRestApi.
   */
  private final Provider<ICameraRestApi> restApiProvider;

  private final Provider<ICameraLocalStorage> localStorageProvider;

  public AppWidgetModule_CameraRepositoryFactory(
      AppWidgetModule module,
      Provider<ICameraRestApi> restApiProvider,
      Provider<ICameraLocalStorage> localStorageProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public ICameraRepository get() {
    // The REST API is resolved before the local storage, matching the parameter order of the
    // module method.
    return cameraRepository(module, restApiProvider.get(), localStorageProvider.get());
  }

  public static AppWidgetModule_CameraRepositoryFactory create(
      AppWidgetModule module,
      Provider<ICameraRestApi> restApiProvider,
      Provider<ICameraLocalStorage> localStorageProvider) {
    return new AppWidgetModule_CameraRepositoryFactory(module, restApiProvider, localStorageProvider);
  }

  /** Proxies {@link AppWidgetModule#cameraRepository(ICameraRestApi, ICameraLocalStorage)}. */
  public static ICameraRepository cameraRepository(
      AppWidgetModule instance, ICameraRestApi cameraRestApi, ICameraLocalStorage cameraLocalStorage) {
    // A null result from cameraRepository is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.cameraRepository(cameraRestApi, cameraLocalStorage));
  }
}
