/*
 * Supplies the user settings stack for one activity scope. The REST API wraps the shared REST
 * client. The repository combines the local settings store, the user's local storage and that API.
 * The interactor joins the settings repository with three other repositories. A router built from
 * the named package name and a crop result receiver are supplied alongside. Each method is
 * @PerActivity, so within one component instance each binding is built once and then reused.
 */
package info.zalvirex.ss.app.injections.user_settings;

import com.steelkiwi.cropiwa.image.CropIwaResultReceiver;

import dagger.Module;
import dagger.Provides;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor;
import info.zalvirex.ss.domain.interactors.user_settings.UserSettingsInteractor;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.device.IDeviceRepository;
import info.zalvirex.ss.domain.repositories.setting.ILocalSettingRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.domain.repositories.user_settings.IUserSettingsRepository;
import info.zalvirex.ss.domain.repositories.user_settings.UserSettingsRepository;
import info.zalvirex.ss.domain.repositories.user_settings.local.IUserSettingsLocalStorage;
import info.zalvirex.ss.domain.repositories.user_settings.local.UserSettingsLocalStorage;
import info.zalvirex.ss.domain.repositories.user_settings.rest.IUserSettingsRestApi;
import info.zalvirex.ss.domain.repositories.user_settings.rest.UserSettingsRestApi;
import info.zalvirex.ss.presentation.device.camera.settings.IUserSettingsRouter;
import info.zalvirex.ss.presentation.device.camera.settings.UserSettingsRouter;

import javax.inject.Named;

@Module
public class UserSettingsModule {
    @Provides
    @PerActivity
    IUserSettingsRestApi restApi(IRestClient client) {
        return new UserSettingsRestApi(client);
    }

    @Provides
    @PerActivity
    IUserSettingsLocalStorage localStorage() {
        return new UserSettingsLocalStorage();
    }

    /**
     * Takes the IUserSettingsLocalStorage and IUserSettingsRestApi from the two methods above, so
     * within one component they are the same scoped instances any other consumer receives.
     */
    @Provides
    @PerActivity
    IUserSettingsRepository repository(IUserSettingsLocalStorage localStorage,
                                       IUserLocalStorage userLocalStorage,
                                       IUserSettingsRestApi restApi) {
        return new UserSettingsRepository(localStorage, userLocalStorage, restApi);
    }


    @Provides
    @PerActivity
    IUserSettingsRouter setUserSettingsRouter(@Named("named_package_name") String packageName) {
        return new UserSettingsRouter(packageName);
    }

    @Provides
    @PerActivity
    IUserSettingsInteractor setUserProfileInteractor(IUserSettingsRepository userSettingsRepository,
                                                     ILocalSettingRepository localSettingRepository,
                                                     IDeviceRepository deviceRepository,
                                                     IUserRepository userRepository) {
        return new UserSettingsInteractor(userSettingsRepository, localSettingRepository, deviceRepository, userRepository);
    }

    /**
     * Each activity scope gets its own receiver instance rather than sharing one across screens.
     */
    @Provides
    @PerActivity
    CropIwaResultReceiver setCropIwaResultReceiver() {
        return new CropIwaResultReceiver();
    }

}
