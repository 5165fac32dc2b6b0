/*
 * Assembles the settings stack as singletons: an ISettingMapper implementation looked up through
 * MapStruct's Mappers, a SettingLocalStorageRealm built on that mapper, and a
 * LocalSettingRepository combining storage and mapper. Because all three are @Singleton, the
 * storage and the repository receive the same mapper instance within one component.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.Provides;

import info.zalvirex.ss.domain.repositories.setting.ILocalSettingRepository;
import info.zalvirex.ss.domain.repositories.setting.ISettingMapper;
import info.zalvirex.ss.domain.repositories.setting.LocalSettingRepository;
import info.zalvirex.ss.domain.repositories.setting.local.ISettingLocalStorage;
import info.zalvirex.ss.domain.repositories.setting.local.SettingLocalStorageRealm;

import javax.inject.Singleton;

import org.mapstruct.factory.Mappers;

@dagger.Module
public class SettingModule {
    @Provides
    @Singleton
    ISettingMapper settingMapper() {
        return Mappers.getMapper(ISettingMapper.class);
    }

    @Provides
    @Singleton
    ISettingLocalStorage settingLocalStorage(ISettingMapper mapper) {
        return new SettingLocalStorageRealm(mapper);
    }

    @Provides
    @Singleton
    ILocalSettingRepository settingRepository(ISettingLocalStorage settingLocalStorage, ISettingMapper mapper) {
        return new LocalSettingRepository(settingLocalStorage, mapper);
    }
}
