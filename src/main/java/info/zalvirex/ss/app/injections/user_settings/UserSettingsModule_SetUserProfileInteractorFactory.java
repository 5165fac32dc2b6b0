/*
 * Builds the user settings interactor for Dagger from four repository providers. get() fetches one
 * instance from each provider, in the order settings, local settings, device, then user. It passes
 * them with the module to the static helper, which calls
 * UserSettingsModule.setUserProfileInteractor and rejects a null result. Nothing is stored between
 * calls, so each get() builds a fresh interactor.
 */
package info.zalvirex.ss.app.injections.user_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor;
import info.zalvirex.ss.domain.repositories.device.IDeviceRepository;
import info.zalvirex.ss.domain.repositories.setting.ILocalSettingRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.domain.repositories.user_settings.IUserSettingsRepository;

import javax.inject.Provider;

public final class UserSettingsModule_SetUserProfileInteractorFactory implements Factory<IUserSettingsInteractor> {
  private final UserSettingsModule module;

  /**
   * Each provider is called once per get(); a scoped provider hands back its cached instance,
   * while an unscoped one creates a new object every time.
   */
  private final Provider<IUserSettingsRepository> userSettingsRepositoryProvider;

  private final Provider<ILocalSettingRepository> localSettingRepositoryProvider;

  private final Provider<IDeviceRepository> deviceRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public UserSettingsModule_SetUserProfileInteractorFactory(UserSettingsModule module,
      Provider<IUserSettingsRepository> userSettingsRepositoryProvider,
      Provider<ILocalSettingRepository> localSettingRepositoryProvider,
      Provider<IDeviceRepository> deviceRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.module = module;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.localSettingRepositoryProvider = localSettingRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public IUserSettingsInteractor get() {
    // The argument order must match the module method: settings repository, local settings
    // repository, device repository, user repository.
    return setUserProfileInteractor(module, userSettingsRepositoryProvider.get(), localSettingRepositoryProvider.get(), deviceRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UserSettingsModule_SetUserProfileInteractorFactory create(UserSettingsModule module,
      Provider<IUserSettingsRepository> userSettingsRepositoryProvider,
      Provider<ILocalSettingRepository> localSettingRepositoryProvider,
      Provider<IDeviceRepository> deviceRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new UserSettingsModule_SetUserProfileInteractorFactory(module, userSettingsRepositoryProvider, localSettingRepositoryProvider, deviceRepositoryProvider, userRepositoryProvider);
  }

  public static IUserSettingsInteractor setUserProfileInteractor(UserSettingsModule instance,
      IUserSettingsRepository userSettingsRepository,
      ILocalSettingRepository localSettingRepository, IDeviceRepository deviceRepository,
      IUserRepository userRepository) {
    // Static, so callers already holding the four values can build the interactor without a
    // factory instance; the null check on the result still applies.
    return Preconditions.checkNotNullFromProvides(instance.setUserProfileInteractor(userSettingsRepository, localSettingRepository, deviceRepository, userRepository));
  }
}
