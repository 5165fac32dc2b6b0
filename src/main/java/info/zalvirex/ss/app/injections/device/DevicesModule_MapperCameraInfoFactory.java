/*
 * Lets Dagger obtain ICameraInfoMapper through DevicesModule.mapperCameraInfo. The factory holds
 * only the module. Each get() runs the module's Mappers.getMapper lookup and checks that the
 * result is not null.
 */
package info.zalvirex.ss.app.injections.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.camera.ICameraInfoMapper;

public final class DevicesModule_MapperCameraInfoFactory implements Factory<ICameraInfoMapper> {
  private final DevicesModule module;

  public DevicesModule_MapperCameraInfoFactory(DevicesModule module) {
    this.module = module;
  }

  @Override
  public ICameraInfoMapper get() {
    return mapperCameraInfo(module);
  }

  public static DevicesModule_MapperCameraInfoFactory create(DevicesModule module) {
    return new DevicesModule_MapperCameraInfoFactory(module);
  }

  public static ICameraInfoMapper mapperCameraInfo(DevicesModule instance) {
    // If the lookup returns null, checkNotNullFromProvides throws here instead of handing null to
    // the camera storage.
    return Preconditions.checkNotNullFromProvides(instance.mapperCameraInfo());
  }
}
