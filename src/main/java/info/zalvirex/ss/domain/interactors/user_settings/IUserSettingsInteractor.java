/*
 * Contract for user settings: server-side notification settings, cached devices and device
 * switching, local settings, the current user and the newest app version. Cache reads, local
 * settings and the current user come back directly. Server calls report through a subscriber.
 */
package info.zalvirex.ss.domain.interactors.user_settings;

import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.NotificationSettings;
import info.zalvirex.ss.domain.model.data.Setting;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.rest.VersionAppResponse;

import java.util.List;

import rx.Subscriber;

public interface IUserSettingsInteractor {
    void getUserSettingsFromServer(Subscriber<NotificationSettings> subscriber);

    NotificationSettings getUserSettingsFromCache();

    void updateNotificationSettings(Subscriber<Void> subscriber, int id, NotificationSettings settings);

    void getDevicesFromCache(Subscriber<List<Device>> subscriber);

    /**
     * The subscriber receives a Device, so the switched device comes back as the result.
     */
    void switchStateDevice(Subscriber<Device> subscriber, Device device);

    void turnOnNotification(Subscriber<Void> subscriber, boolean turnOn);

    Setting getLocalSettings();

    void saveLocalSetting(Setting setting);

    User getCurrentUser();

    void getLastVersionApplication(Subscriber<VersionAppResponse> subscriber);
}
