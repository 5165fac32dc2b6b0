/*
 * Produces the ILocalSettingRepository by resolving an ISettingLocalStorage and an ISettingMapper
 * from their providers and passing both to SettingModule.settingRepository. get() resolves
 * dependencies, the static settingRepository performs the module call and null check, and create()
 * only bundles the module with the providers.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.setting.ILocalSettingRepository;
import info.zalvirex.ss.domain.repositories.setting.ISettingMapper;
import info.zalvirex.ss.domain.repositories.setting.local.ISettingLocalStorage;

import javax.inject.Provider;

public final class SettingModule_SettingRepositoryFactory implements Factory<ILocalSettingRepository> {
  private final SettingModule module;

  private final Provider<ISettingLocalStorage> localStorageProvider;

  private final Provider<ISettingMapper> mapperProvider;

  public SettingModule_SettingRepositoryFactory(SettingModule module,
      Provider<ISettingLocalStorage> localStorageProvider, Provider<ISettingMapper> mapperProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ILocalSettingRepository get() {
    // Storage is resolved before the mapper; an exception from either provider propagates out of
    // get() unchanged and no repository is built.
    return settingRepository(module, localStorageProvider.get(), mapperProvider.get());
  }

  public static SettingModule_SettingRepositoryFactory create(SettingModule module,
      Provider<ISettingLocalStorage> localStorageProvider, Provider<ISettingMapper> mapperProvider) {
    return new SettingModule_SettingRepositoryFactory(module, localStorageProvider, mapperProvider);
  }

  public static ILocalSettingRepository settingRepository(SettingModule instance,
      ISettingLocalStorage localStorage, ISettingMapper mapper) {
    // A null repository from the module raises an exception here instead of reaching the injected
    // field.
    return Preconditions.checkNotNullFromProvides(instance.settingRepository(localStorage, mapper));
  }
}
