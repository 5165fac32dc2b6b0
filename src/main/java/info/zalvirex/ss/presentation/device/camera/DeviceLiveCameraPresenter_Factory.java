/*
 * Builds DeviceLiveCameraPresenter instances for the Dagger dependency graph. The six providers
 * are stored at construction, and each get call resolves all of them afresh and passes the results
 * to the presenter's injecting constructor through newInstance. create and newInstance are static
 * entry points for the graph: create to build the factory itself, and newInstance to build a
 * presenter from ready dependencies.
 */
package info.zalvirex.ss.presentation.device.camera;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor;
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor;
import info.zalvirex.ss.presentation.bugshaker.IBugReportInteractor;
import info.zalvirex.ss.presentation.routing.IDeviceRouter;

import javax.inject.Provider;

public final class DeviceLiveCameraPresenter_Factory implements Factory<DeviceLiveCameraPresenter> {
  /**
   * One provider per constructor parameter, all kept final so a factory always resolves the same
   * sources.
   */
  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  private final Provider<IUserSettingsInteractor> settingsInteractorProvider;

  private final Provider<IAuthInteractor> authInteractorProvider;

  private final Provider<IUserProfileInteractor> profileInteractorProvider;

  private final Provider<IDeviceRouter> routerProvider;

  private final Provider<IBugReportInteractor> reportInteractorProvider;

  public DeviceLiveCameraPresenter_Factory(
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IUserSettingsInteractor> settingsInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IUserProfileInteractor> profileInteractorProvider,
      Provider<IDeviceRouter> routerProvider,
      Provider<IBugReportInteractor> reportInteractorProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.routerProvider = routerProvider;
    this.reportInteractorProvider = reportInteractorProvider;
  }

  @Override
  public DeviceLiveCameraPresenter get() {
    // Provider arguments are resolved in the constructor's parameter order, device interactor
    // first and bug report interactor last, so every call yields a new presenter with its own
    // handler.
    return newInstance(
        deviceInteractorProvider.get(),
        settingsInteractorProvider.get(),
        authInteractorProvider.get(),
        profileInteractorProvider.get(),
        routerProvider.get(),
        reportInteractorProvider.get());
  }

  public static DeviceLiveCameraPresenter_Factory create(
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IUserSettingsInteractor> settingsInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IUserProfileInteractor> profileInteractorProvider,
      Provider<IDeviceRouter> routerProvider,
      Provider<IBugReportInteractor> reportInteractorProvider) {
    // Only wraps the providers; nothing is resolved until get is called.
    return new DeviceLiveCameraPresenter_Factory(
        deviceInteractorProvider,
        settingsInteractorProvider,
        authInteractorProvider,
        profileInteractorProvider,
        routerProvider,
        reportInteractorProvider);
  }

  public static DeviceLiveCameraPresenter newInstance(
      IDeviceInteractor deviceInteractor,
      IUserSettingsInteractor settingsInteractor,
      IAuthInteractor authInteractor,
      IUserProfileInteractor profileInteractor,
      IDeviceRouter router,
      IBugReportInteractor reportInteractor) {
    // Argument order must match the presenter's constructor, because several parameters are
    // interfaces of different types that are passed positionally.
    return new DeviceLiveCameraPresenter(
        deviceInteractor,
        settingsInteractor,
        authInteractor,
        profileInteractor,
        router,
        reportInteractor);
  }
}
