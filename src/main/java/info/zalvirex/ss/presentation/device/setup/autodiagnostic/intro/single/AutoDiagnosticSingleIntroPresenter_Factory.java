/*
 * Supplies AutoDiagnosticSingleIntroPresenter instances that need only a device interactor. get()
 * pulls the interactor from its provider and forwards it to newInstance, which runs the presenter
 * constructor.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.single;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;

import javax.inject.Provider;

public final class AutoDiagnosticSingleIntroPresenter_Factory
    implements Factory<AutoDiagnosticSingleIntroPresenter> {
  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  public AutoDiagnosticSingleIntroPresenter_Factory(
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public AutoDiagnosticSingleIntroPresenter get() {
    // There is no caching, so each call builds a separate presenter.
    return newInstance(deviceInteractorProvider.get());
  }

  public static AutoDiagnosticSingleIntroPresenter_Factory create(
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    return new AutoDiagnosticSingleIntroPresenter_Factory(deviceInteractorProvider);
  }

  /**
   * Static entry point that skips providers when the interactor is already at hand.
   */
  public static AutoDiagnosticSingleIntroPresenter newInstance(IDeviceInteractor deviceInteractor) {
    return new AutoDiagnosticSingleIntroPresenter(deviceInteractor);
  }
}
