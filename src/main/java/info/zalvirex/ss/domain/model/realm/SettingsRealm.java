/*
 * Realm-persisted app settings row keyed by an int id, holding two flags, notification-disable
 * timing and the last known location. Every accessor reads or replaces a single field. The no-arg
 * constructor sets nothing, so a fresh object has id 0, both flags false, all three longs 0 and
 * both coordinates 0.0.
 */
package info.zalvirex.ss.domain.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SettingsRealm extends RealmObject {

    @PrimaryKey
    private int id;

    private boolean isSavedLocationHome;
    private boolean isNeedShowConnectionWizard;
    /**
     * Stored as plain longs; nothing here fixes their unit or ties the disable time to the
     * duration.
     */
    private long timeWhenNotificationDisabled;
    private long durationDisableNotifications;
    private long timeLastUpdatedLocation;
    /**
     * Both coordinates default to 0.0, so a fresh object reads as a location at 0.0, 0.0 until
     * they are set.
     */
    private double lastLocationLongitude;
    private double lastLocationLatitude;

    public SettingsRealm() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSavedLocationHome() {
        return isSavedLocationHome;
    }

    /**
     * The parameter name differs from the field, so the field is assigned without this.
     */
    public void setSavedLocationHome(boolean savedLocationHome) {
        isSavedLocationHome = savedLocationHome;
    }

    public boolean isNeedShowConnectionWizard() {
        return isNeedShowConnectionWizard;
    }

    public void setNeedShowConnectionWizard(boolean needShowConnectionWizard) {
        isNeedShowConnectionWizard = needShowConnectionWizard;
    }

    public long getTimeWhenNotificationDisabled() {
        return timeWhenNotificationDisabled;
    }

    public void setTimeWhenNotificationDisabled(long timeWhenNotificationDisabled) {
        this.timeWhenNotificationDisabled = timeWhenNotificationDisabled;
    }

    public long getDurationDisableNotifications() {
        return durationDisableNotifications;
    }

    public void setDurationDisableNotifications(long durationDisableNotifications) {
        this.durationDisableNotifications = durationDisableNotifications;
    }

    public long getTimeLastUpdatedLocation() {
        return timeLastUpdatedLocation;
    }

    public void setTimeLastUpdatedLocation(long timeLastUpdatedLocation) {
        this.timeLastUpdatedLocation = timeLastUpdatedLocation;
    }

    public double getLastLocationLongitude() {
        return lastLocationLongitude;
    }

    public void setLastLocationLongitude(double lastLocationLongitude) {
        this.lastLocationLongitude = lastLocationLongitude;
    }

    public double getLastLocationLatitude() {
        return lastLocationLatitude;
    }

    public void setLastLocationLatitude(double lastLocationLatitude) {
        this.lastLocationLatitude = lastLocationLatitude;
    }
}
