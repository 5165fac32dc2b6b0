/*
 * Holds app-wide preferences: whether a home location was saved, whether the camera connection
 * wizard should show, when notifications were muted and for how long, and the last known location.
 * isTimeDisableExpired combines the muting start time with its duration. isExpiredLocationCheck
 * limits location checks to once every two minutes. getCurrentLocation turns the stored
 * coordinates into a MapKit Point, filling zero values with fixed defaults that isDefaultLocation
 * recognises.
 */
package info.zalvirex.ss.domain.model.data;

import com.yandex.mapkit.geometry.Point;

/**
 * Данные приложения
 */
public class Setting {
    private int id;

    // домашняя локация пользователя сохранена?
    private boolean isSavedLocationHome;

    // нужно ли показать мастер подключения камеры
    private boolean isNeedShowConnectionWizard;

    // время, когда уведомления были отключены (в ms)
    private long timeWhenNotificationDisabled;

    // настройки длительности принудительного отключения уведомлений
    private long durationDisableNotifications;

    /**
     * Location fields. getCurrentLocation treats 0.0 in either coordinate as unset.
     */
    private long timeLastUpdatedLocation;
    private long lastCheckLocation;
    private double lastLocationLongitude;
    private double lastLocationLatitude;

    /**
     * These index constants 0 to 3 are separate from the DurationDisabled millisecond values, and
     * nothing here converts one into the other.
     */
    public static final int DURATION_DISABLE_NOTIFICATION_8_HOURS = 0;
    public static final int DURATION_DISABLE_NOTIFICATION_4_HOURS = 1;
    public static final int DURATION_DISABLE_NOTIFICATION_1_HOURS = 2;
    public static final int DURATION_DISABLE_NOTIFICATION_FOREVER = 3;

    /**
     * Each constant carries a duration in milliseconds; FOREVER uses -1 and ZERO_HOUR uses 0.
     * EIGHT_HOURS is 1000*60*60*8 = 28,800,000, which fits in an int before widening to long.
     */
    public enum DurationDisabled{
        ZERO_HOUR(0),
        ONE_HOUR(1000*60*60),
        FOUR_HOURS(1000*60*60*4),
        EIGHT_HOURS(1000*60*60*8),
        FOREVER(-1);

        private long time;

        DurationDisabled(long time) {
            this.time = time;
        }

        /**
         * Linear search by millisecond value. Any value with no match, such as 5000, falls back to
         * EIGHT_HOURS rather than null.
         */
        public static DurationDisabled fromValue(long time) {
            for (DurationDisabled duration : values()) {
                if (duration.time == time) {
                    return duration;
                }
            }

            return EIGHT_HOURS;
        }

        public long getValue(){
            return time;
        }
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

    public void setSavedLocationHome(boolean savedLocationHome) {
        isSavedLocationHome = savedLocationHome;
    }

    public boolean isNeedShowConnectionWizard() {
        return isNeedShowConnectionWizard;
    }

    public void setNeedShowConnectionWizard(boolean neetShowConnectionWizard) {
        isNeedShowConnectionWizard = neetShowConnectionWizard;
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

    /**
     * FOREVER never expires. Otherwise expiry needs now minus the duration to exceed the disable
     * time: muted at 1,000,000 with ONE_HOUR (3,600,000) gives true only once now passes
     * 4,600,000. With a duration of 0, any time after the disable time counts as expired.
     */
    public boolean isTimeDisableExpired() {
        long durationDis = getDurationDisableNotifications();
        if(durationDis == Setting.DurationDisabled.FOREVER.getValue())
            return false;

        return System.currentTimeMillis() - durationDis > getTimeWhenNotificationDisabled();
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

    public long getLastCheckLocation() {
        return lastCheckLocation;
    }

    public void setLastCheckLocation(long lastCheckLocation) {
        this.lastCheckLocation = lastCheckLocation;
    }

    /**
     * True when no check was recorded (0) or the last check is more than 120,000 ms old.
     */
    public boolean isExpiredLocationCheck() {
        long twoMinute = 1000*60*2;
        return (System.currentTimeMillis() - twoMinute) > lastCheckLocation || lastCheckLocation == 0;
    }

    /**
     * Exact double comparison against the same constants that getCurrentLocation writes, so it
     * matches after that method fills both zero fields.
     */
    public boolean isDefaultLocation() {
        return this.lastLocationLatitude == 55.344384 && this.lastLocationLongitude == 86.062370;
    }

    /**
     * Zero coordinates are replaced in the fields themselves, not only in the result, so the
     * defaults persist in this object. Each axis is checked separately, so one zero coordinate
     * gets its default while the other keeps its value. Point takes latitude first.
     */
    public Point getCurrentLocation() {

        if (lastLocationLongitude == 0.0)
            lastLocationLongitude = 86.062370;

        if (lastLocationLatitude == 0.0)
            lastLocationLatitude = 55.344384;

        return new Point(lastLocationLatitude, lastLocationLongitude);
    }
}
