/*
 * Converts a Setting between its plain data form and its SettingsRealm storage form, in both
 * directions.
 */
package info.zalvirex.ss.domain.repositories.setting;

import info.zalvirex.ss.domain.model.data.Setting;
import info.zalvirex.ss.domain.model.realm.SettingsRealm;

public interface ISettingMapper {

    Setting realm2Data(SettingsRealm settingsRealm);

    SettingsRealm data2Realm(Setting setting);
}
