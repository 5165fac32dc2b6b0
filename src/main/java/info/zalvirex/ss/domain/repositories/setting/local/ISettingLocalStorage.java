/*
 * Local storage contract for the Setting record: read it, or write a changed one.
 */
package info.zalvirex.ss.domain.repositories.setting.local;

import info.zalvirex.ss.domain.model.data.Setting;
import info.zalvirex.ss.domain.repositories.common.local.ILocalStorage;

public interface ISettingLocalStorage extends ILocalStorage {
    Setting getSetting();
    Setting updateSetting(Setting settings);

}
