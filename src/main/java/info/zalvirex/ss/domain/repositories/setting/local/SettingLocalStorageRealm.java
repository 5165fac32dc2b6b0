/*
 * Keeps the app's Setting record in Realm and caches it in memory after the first read or write.
 * getSetting returns the cache when it is set. Otherwise it reads the first stored record, and
 * when none exists it saves a default one through updateSetting. Every write replaces the cache
 * with the passed object, so later reads return that object without touching the database.
 */
package info.zalvirex.ss.domain.repositories.setting.local;

import info.zalvirex.ss.domain.model.data.Setting;
import info.zalvirex.ss.domain.model.realm.SettingsRealm;
import info.zalvirex.ss.domain.repositories.common.local.realm.BaseLocalStorageRealm;
import info.zalvirex.ss.domain.repositories.setting.ISettingMapper;

import io.realm.Realm;

public class SettingLocalStorageRealm extends BaseLocalStorageRealm implements ISettingLocalStorage {

    private Setting setting;
    ISettingMapper mapper;

    public SettingLocalStorageRealm(ISettingMapper mapper) {
        this.mapper = mapper;
    }
    @Override
    public Setting getSetting() {
        if (setting != null)
            return setting;

        try (Realm instance = Realm.getDefaultInstance()) {

            SettingsRealm settingsRealm = instance.where(SettingsRealm.class).findFirst();
            if (settingsRealm != null) {
                // copyFromRealm detaches the record, so it stays usable after the try block closes
                // the Realm instance.
                setting = mapper.realm2Data(instance.copyFromRealm(settingsRealm));
                return setting;
            }
        }
        Setting newSetting = new Setting();
        newSetting.setId(1);
        newSetting.setSavedLocationHome(false);

        return updateSetting(newSetting);
    }

    @Override
    public Setting updateSetting(final Setting settings) {
        try (Realm instance = Realm.getDefaultInstance()) {
            instance.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(mapper.data2Realm(settings));
                }
            });
            setting = settings;

            return settings;
        }

    }
}
