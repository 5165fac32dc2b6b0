/*
 * Produces SetupCameraStepStreamPresenter objects on request. The constructor and create only keep
 * the IDeviceInteractor provider. Each get call fetches an interactor from it and passes it
 * through newInstance to the presenter constructor. Every get therefore returns a new presenter,
 * even if the provider hands back the same interactor.
 */
package info.zalvirex.ss.presentation.device.setup.stream;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;

import javax.inject.Provider;

public final class SetupCameraStepStreamPresenter_Factory implements Factory<SetupCameraStepStreamPresenter> {
  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  public SetupCameraStepStreamPresenter_Factory(
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public SetupCameraStepStreamPresenter get() {
    return newInstance(deviceInteractorProvider.get());
  }

  public static SetupCameraStepStreamPresenter_Factory create(
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    return new SetupCameraStepStreamPresenter_Factory(deviceInteractorProvider);
  }

  public static SetupCameraStepStreamPresenter newInstance(IDeviceInteractor interactor) {
    return new SetupCameraStepStreamPresenter(interactor);
  }
}
