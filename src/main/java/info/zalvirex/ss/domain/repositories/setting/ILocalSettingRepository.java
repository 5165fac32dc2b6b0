/*
 * Contract for reading the stored Setting and saving a changed one.
 */
package info.zalvirex.ss.domain.repositories.setting;

import info.zalvirex.ss.domain.model.data.Setting;

public interface ILocalSettingRepository {
        Setting getSetting();
        Setting saveSetting(Setting settings);

}
