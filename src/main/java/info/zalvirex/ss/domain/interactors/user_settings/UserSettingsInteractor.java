/*
 * Serves settings work by delegating to four repositories: user settings, local settings, devices
 * and users. Methods that take a subscriber pass the repository's result with it to standartIO and
 * hand that to the inherited subscribeIO, so results arrive only through the subscriber.
 * getUserSettingsFromCache, getLocalSettings, saveLocalSetting and getCurrentUser skip that path.
 * They call their repository directly and return or save on the calling thread.
 */
package info.zalvirex.ss.domain.interactors.user_settings;

import info.zalvirex.ss.domain.common.RxExtensionsKt;
import info.zalvirex.ss.domain.interactors.ABaseInteractor;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.NotificationSettings;
import info.zalvirex.ss.domain.model.data.Setting;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.rest.VersionAppResponse;
import info.zalvirex.ss.domain.repositories.device.IDeviceRepository;
import info.zalvirex.ss.domain.repositories.setting.ILocalSettingRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.domain.repositories.user_settings.IUserSettingsRepository;

import java.util.List;

import rx.Subscriber;

public class UserSettingsInteractor extends ABaseInteractor implements IUserSettingsInteractor {
    IUserSettingsRepository userSettingsRepository;
    ILocalSettingRepository localSettingRepository;
    IDeviceRepository deviceRepository;
    IUserRepository userRepository;
    private NotificationSettings notificationSettings;

    public UserSettingsInteractor(IUserSettingsRepository userSettingsRepository,
                                  ILocalSettingRepository localSettingRepository,
                                  IDeviceRepository deviceRepository, IUserRepository userRepository) {
        this.userSettingsRepository = userSettingsRepository;
        this.localSettingRepository = localSettingRepository;
        this.deviceRepository = deviceRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void getUserSettingsFromServer(Subscriber<NotificationSettings> subscriber) {
        subscribeIO(RxExtensionsKt.standartIO(userSettingsRepository.getUserSettingsFromServer(),
                subscriber));
    }

    @Override
    public NotificationSettings getUserSettingsFromCache() {
        // Returns the user-settings repository's cached value at once. For a fresh read through a
        // subscriber, use getUserSettingsFromServer.
        return userSettingsRepository.getUserSettingsFromCache();
    }

    @Override
    public void updateNotificationSettings(Subscriber<Void> subscriber, int id, NotificationSettings settings) {
        // The id and settings go to the repository unchanged; this method adds no check of either.
        subscribeIO(RxExtensionsKt.standartIO(userSettingsRepository.updateNotificationSettings(id, settings),
                subscriber));
    }

    @Override
    public void getDevicesFromCache(Subscriber<List<Device>> subscriber) {
        subscribeIO(RxExtensionsKt.standartIO(deviceRepository.getDevicesFromCache(),
                subscriber));
    }

    @Override
    public void switchStateDevice(Subscriber<Device> subscriber, Device device) {
        // The device repository's switchDevice does the work, and the subscriber gets the Device
        // it emits.
        subscribeIO(RxExtensionsKt.standartIO(deviceRepository.switchDevice(device),
                subscriber));
    }

    @Override
    public void turnOnNotification(Subscriber<Void> subscriber, boolean turnOn) {
        // The flag is passed as is, so turnOnNotification(true) becomes
        // enableOnlyImportantEvents(true).
        subscribeIO(RxExtensionsKt.standartIO(userSettingsRepository.enableOnlyImportantEvents(turnOn),
                subscriber));
    }

    @Override
    public Setting getLocalSettings() {
        return localSettingRepository.getSetting();
    }

    @Override
    public void saveLocalSetting(Setting setting) {
         // Saves synchronously with no subscriber, so the caller gets no completion signal beyond
         // whatever the repository call throws.
         localSettingRepository.saveSetting(setting);
    }

    @Override
    public User getCurrentUser() {
        // Same direct lookup as UserProfileInteractor.getCurrentUser, through the user repository.
        return userRepository.getCurrentUser();
    }

    @Override
    public void getLastVersionApplication(Subscriber<VersionAppResponse> subscriber) {
        // The app-version query goes through the user repository, not the settings repositories.
        subscribeIO(RxExtensionsKt.standartIO(userRepository.getLastVersionApplication(),
                subscriber));
    }

}
