/*
 * Builds CameraSettingsPresenter instances from a device interactor and a user-settings router.
 * get() pulls one value from each stored provider and passes both to newInstance, which simply
 * calls the constructor. newInstance can also be called directly with ready objects, without going
 * through any provider.
 */
package info.zalvirex.ss.presentation.device.camera.settings;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;

import javax.inject.Provider;

public final class CameraSettingsPresenter_Factory implements Factory<CameraSettingsPresenter> {
  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  private final Provider<IUserSettingsRouter> routerProvider;

  public CameraSettingsPresenter_Factory(Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IUserSettingsRouter> routerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CameraSettingsPresenter get() {
    // Providers are queried in constructor-argument order on every call, and newInstance always
    // uses new, so each get() returns a fresh presenter.
    return newInstance(deviceInteractorProvider.get(), routerProvider.get());
  }

  public static CameraSettingsPresenter_Factory create(
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IUserSettingsRouter> routerProvider) {
    return new CameraSettingsPresenter_Factory(deviceInteractorProvider, routerProvider);
  }

  public static CameraSettingsPresenter newInstance(IDeviceInteractor deviceInteractor,
      IUserSettingsRouter router) {
    return new CameraSettingsPresenter(deviceInteractor, router);
  }
}
