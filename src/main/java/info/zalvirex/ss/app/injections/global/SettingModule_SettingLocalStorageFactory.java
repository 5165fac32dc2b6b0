/*
 * Supplies ISettingLocalStorage by asking the mapper provider for an ISettingMapper on each get()
 * and handing it to SettingModule.settingLocalStorage. The static settingLocalStorage helper
 * performs that module call and throws if it yields null. Whether repeated calls return the same
 * storage is decided by the scoping wrapped around this factory, since the class keeps no instance
 * itself.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.setting.ISettingMapper;
import info.zalvirex.ss.domain.repositories.setting.local.ISettingLocalStorage;

import javax.inject.Provider;

public final class SettingModule_SettingLocalStorageFactory implements Factory<ISettingLocalStorage> {
  private final SettingModule module;

  private final Provider<ISettingMapper> mapperProvider;

  public SettingModule_SettingLocalStorageFactory(SettingModule module,
      Provider<ISettingMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ISettingLocalStorage get() {
    return settingLocalStorage(module, mapperProvider.get());
  }

  public static SettingModule_SettingLocalStorageFactory create(SettingModule module,
      Provider<ISettingMapper> mapperProvider) {
    return new SettingModule_SettingLocalStorageFactory(module, mapperProvider);
  }

  public static ISettingLocalStorage settingLocalStorage(SettingModule instance,
      ISettingMapper mapper) {
    return Preconditions.checkNotNullFromProvides(instance.settingLocalStorage(mapper));
  }
}
