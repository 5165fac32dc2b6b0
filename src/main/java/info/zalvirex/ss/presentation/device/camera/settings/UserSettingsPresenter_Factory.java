/*
 * Builds UserSettingsPresenter instances from device, user-profile and user-settings interactors
 * plus the settings router. The four providers are kept from construction; get() asks each one for
 * a value and passes them, in constructor order, to newInstance, which just calls the presenter's
 * constructor. create is a static shorthand for the constructor, and newInstance builds a
 * presenter from ready objects with no provider involved.
 */
package info.zalvirex.ss.presentation.device.camera.settings;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor;

import javax.inject.Provider;

public final class UserSettingsPresenter_Factory implements Factory<UserSettingsPresenter> {
  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  private final Provider<IUserProfileInteractor> userProfileInteractorProvider;

  private final Provider<IUserSettingsInteractor> userSettingsInteractorProvider;

  private final Provider<IUserSettingsRouter> routerProvider;

  /**
   * Only stores providers; no dependency is resolved until get() is called.
   */
  public UserSettingsPresenter_Factory(Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IUserProfileInteractor> userProfileInteractorProvider,
      Provider<IUserSettingsInteractor> userSettingsInteractorProvider,
      Provider<IUserSettingsRouter> routerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.userSettingsInteractorProvider = userSettingsInteractorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public UserSettingsPresenter get() {
    // Every call yields a new presenter, while the interactors and router it receives are fresh or
    // shared depending on how their providers are scoped; arguments follow the order device,
    // profile, settings, router.
    return newInstance(deviceInteractorProvider.get(), userProfileInteractorProvider.get(), userSettingsInteractorProvider.get(), routerProvider.get());
  }

  public static UserSettingsPresenter_Factory create(
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IUserProfileInteractor> userProfileInteractorProvider,
      Provider<IUserSettingsInteractor> userSettingsInteractorProvider,
      Provider<IUserSettingsRouter> routerProvider) {
    return new UserSettingsPresenter_Factory(deviceInteractorProvider, userProfileInteractorProvider, userSettingsInteractorProvider, routerProvider);
  }

  public static UserSettingsPresenter newInstance(IDeviceInteractor deviceInteractor,
      IUserProfileInteractor userProfileInteractor,
      IUserSettingsInteractor userSettingsInteractor, IUserSettingsRouter router) {
    // No checks or extra setup: the arguments go to the constructor exactly as received.
    return new UserSettingsPresenter(deviceInteractor, userProfileInteractor, userSettingsInteractor, router);
  }
}
