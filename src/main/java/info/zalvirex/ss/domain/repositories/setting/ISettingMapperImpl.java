/*
 * Copies settings field by field between the plain Setting object and the SettingsRealm storage
 * object, in both directions. Each direction creates a fresh target and copies the same eight
 * fields: the id, the saved-home and connection-wizard flags, the notification-disabled time and
 * duration, and the last location time, longitude and latitude. A null input gives null rather
 * than an empty object. A field added to one model must be added to both methods, or it is
 * silently dropped on the way through storage.
 */
package info.zalvirex.ss.domain.repositories.setting;

import info.zalvirex.ss.domain.model.data.Setting;
import info.zalvirex.ss.domain.model.realm.SettingsRealm;

public class ISettingMapperImpl implements ISettingMapper {

    @Override
    public Setting realm2Data( SettingsRealm settingsRealm ) {
        if ( settingsRealm == null ) {
            return null;
        }

        Setting setting = new Setting();

        setting.setId( settingsRealm.getId() );
        setting.setSavedLocationHome( settingsRealm.isSavedLocationHome() );
        setting.setNeedShowConnectionWizard( settingsRealm.isNeedShowConnectionWizard() );
        setting.setTimeWhenNotificationDisabled( settingsRealm.getTimeWhenNotificationDisabled() );
        setting.setDurationDisableNotifications( settingsRealm.getDurationDisableNotifications() );
        setting.setTimeLastUpdatedLocation( settingsRealm.getTimeLastUpdatedLocation() );
        setting.setLastLocationLongitude( settingsRealm.getLastLocationLongitude() );
        setting.setLastLocationLatitude( settingsRealm.getLastLocationLatitude() );

        return setting;
    }

    @Override
    public SettingsRealm data2Realm( Setting setting ) {
        if ( setting == null ) {
            return null;
        }

        // A new unmanaged object is built here; it reaches the database only when a caller copies
        // it into a Realm.
        SettingsRealm settingsRealm = new SettingsRealm();

        settingsRealm.setId( setting.getId() );
        settingsRealm.setSavedLocationHome( setting.isSavedLocationHome() );
        settingsRealm.setNeedShowConnectionWizard( setting.isNeedShowConnectionWizard() );
        settingsRealm.setTimeWhenNotificationDisabled( setting.getTimeWhenNotificationDisabled() );
        settingsRealm.setDurationDisableNotifications( setting.getDurationDisableNotifications() );
        settingsRealm.setTimeLastUpdatedLocation( setting.getTimeLastUpdatedLocation() );
        settingsRealm.setLastLocationLongitude( setting.getLastLocationLongitude() );
        settingsRealm.setLastLocationLatitude( setting.getLastLocationLatitude() );

        return settingsRealm;
    }
}
