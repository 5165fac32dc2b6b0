/*
 * Repository for the Setting record that passes both reading and saving straight to the local
 * storage and adds no logic of its own. Caching and creating a default record happen in the
 * storage.
 */
package info.zalvirex.ss.domain.repositories.setting;

import info.zalvirex.ss.domain.model.data.Setting;
import info.zalvirex.ss.domain.repositories.common.BaseRepository;
import info.zalvirex.ss.domain.repositories.setting.local.ISettingLocalStorage;

public class LocalSettingRepository extends BaseRepository implements ILocalSettingRepository {

    ISettingLocalStorage localStorage;
    ISettingMapper mapper;

    public LocalSettingRepository(ISettingLocalStorage localStorage, ISettingMapper mapper) {
        this.localStorage = localStorage;
        this.mapper = mapper;
    }

    @Override
    public Setting getSetting() {
        return localStorage.getSetting();
    }

    @Override
    public Setting saveSetting(Setting settings) {
        localStorage.updateSetting(settings);
        // Returns the argument itself, not the storage result.
        return settings;
    }

}
