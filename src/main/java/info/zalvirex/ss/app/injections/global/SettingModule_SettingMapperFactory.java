/*
 * Exposes SettingModule.settingMapper as a Factory without dependencies: get() delegates to the
 * static settingMapper, which calls the module and throws instead of returning null. Singleton
 * behaviour comes from the component's wrapping, since this class stores no mapper.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.setting.ISettingMapper;

public final class SettingModule_SettingMapperFactory implements Factory<ISettingMapper> {
  private final SettingModule module;

  public SettingModule_SettingMapperFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public ISettingMapper get() {
    return settingMapper(module);
  }

  public static SettingModule_SettingMapperFactory create(SettingModule module) {
    return new SettingModule_SettingMapperFactory(module);
  }

  public static ISettingMapper settingMapper(SettingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.settingMapper());
  }
}
