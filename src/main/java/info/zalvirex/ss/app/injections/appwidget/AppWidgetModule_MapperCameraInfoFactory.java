/*
 * Supplies the ICameraInfoMapper binding of AppWidgetModule. Both get() and the static
 * mapperCameraInfo call the module's mapperCameraInfo and reject a null result.
 */
package info.zalvirex.ss.app.injections.appwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.camera.ICameraInfoMapper;

public final class AppWidgetModule_MapperCameraInfoFactory implements Factory<ICameraInfoMapper> {
  private final AppWidgetModule module;

  public AppWidgetModule_MapperCameraInfoFactory(AppWidgetModule module) {
    this.module = module;
  }

  @Override
  public ICameraInfoMapper get() {
    return mapperCameraInfo(module);
  }

  public static AppWidgetModule_MapperCameraInfoFactory create(AppWidgetModule module) {
    return new AppWidgetModule_MapperCameraInfoFactory(module);
  }

  /**
   * This static entry point needs no factory object. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static ICameraInfoMapper mapperCameraInfo(AppWidgetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.mapperCameraInfo());
  }
}
