/*
 * Builds SetupOnboardingPresenter instances from four providers: device router, device interactor,
 * bug-report interactor and user-profile interactor. create wraps the providers, and get resolves
 * all four and passes them to newInstance, which calls the injectable constructor. Nothing is
 * cached here, so each get call builds a new presenter.
 */
package info.zalvirex.ss.presentation.device.setup;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;
import info.zalvirex.ss.presentation.bugshaker.IBugReportInteractor;
import info.zalvirex.ss.presentation.routing.IDeviceRouter;

import javax.inject.Provider;

public final class SetupOnboardingPresenter_Factory implements Factory<SetupOnboardingPresenter> {
  private final Provider<IDeviceRouter> routerProvider;

  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  private final Provider<IBugReportInteractor> reportInteractorProvider;

  private final Provider<IUserProfileInteractor> profileInteractorProvider;

  public SetupOnboardingPresenter_Factory(
      Provider<IDeviceRouter> routerProvider,
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IBugReportInteractor> reportInteractorProvider,
      Provider<IUserProfileInteractor> profileInteractorProvider) {
    this.routerProvider = routerProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.reportInteractorProvider = reportInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  /**
   * Providers are read in the constructor's parameter order: router, device interactor, report
   * interactor, profile interactor.
   */
  @Override
  public SetupOnboardingPresenter get() {
    return newInstance(
        routerProvider.get(),
        deviceInteractorProvider.get(),
        reportInteractorProvider.get(),
        profileInteractorProvider.get());
  }

  /**
   * Static entry point that stores the four providers without calling any of them.
   */
  public static SetupOnboardingPresenter_Factory create(
      Provider<IDeviceRouter> routerProvider,
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IBugReportInteractor> reportInteractorProvider,
      Provider<IUserProfileInteractor> profileInteractorProvider) {
    return new SetupOnboardingPresenter_Factory(
        routerProvider, deviceInteractorProvider, reportInteractorProvider, profileInteractorProvider);
  }

  /**
   * Plain constructor call, usable directly when the four dependencies are already at hand,
   * without providers.
   */
  public static SetupOnboardingPresenter newInstance(IDeviceRouter router,
      IDeviceInteractor deviceInteractor, IBugReportInteractor reportInteractor,
      IUserProfileInteractor profileInteractor) {
    return new SetupOnboardingPresenter(router, deviceInteractor, reportInteractor, profileInteractor);
  }
}
