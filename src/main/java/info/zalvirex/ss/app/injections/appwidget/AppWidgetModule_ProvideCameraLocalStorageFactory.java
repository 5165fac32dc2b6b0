/*
 * Supplies ICameraLocalStorage from AppWidgetModule, using a mapper taken from the injected
 * provider. Each get() first asks mapperProvider for a mapper and then calls the module's
 * provideCameraLocalStorage with it. Nothing is kept between calls.
 */
package info.zalvirex.ss.app.injections.appwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.camera.ICameraInfoMapper;
import info.zalvirex.ss.domain.repositories.camera.local.ICameraLocalStorage;

import javax.inject.Provider;

public final class AppWidgetModule_ProvideCameraLocalStorageFactory implements Factory<ICameraLocalStorage> {
  private final AppWidgetModule module;

  private final Provider<ICameraInfoMapper> mapperProvider;

  public AppWidgetModule_ProvideCameraLocalStorageFactory(AppWidgetModule module,
      Provider<ICameraInfoMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ICameraLocalStorage get() {
    // The mapper is resolved here on every call, not at construction. So whether storages share
    // one mapper depends on what mapperProvider itself returns.
    return provideCameraLocalStorage(module, mapperProvider.get());
  }

  public static AppWidgetModule_ProvideCameraLocalStorageFactory create(AppWidgetModule module,
      Provider<ICameraInfoMapper> mapperProvider) {
    return new AppWidgetModule_ProvideCameraLocalStorageFactory(module, mapperProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static ICameraLocalStorage provideCameraLocalStorage(AppWidgetModule instance,
      ICameraInfoMapper mapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCameraLocalStorage(mapper));
  }
}
