/*
 * Makes SetupCameraStepWifiPresenter objects. get takes an IDeviceInteractor from the held
 * provider and passes it to newInstance, which constructs the presenter. The factory holds no
 * other state, so create and the constructor give the same result. An exception from the provider
 * surfaces from get.
 */
package info.zalvirex.ss.presentation.device.setup.wifi;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;

import javax.inject.Provider;

public final class SetupCameraStepWifiPresenter_Factory implements Factory<SetupCameraStepWifiPresenter> {
  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  public SetupCameraStepWifiPresenter_Factory(
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public SetupCameraStepWifiPresenter get() {
    return newInstance(deviceInteractorProvider.get());
  }

  public static SetupCameraStepWifiPresenter_Factory create(
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    return new SetupCameraStepWifiPresenter_Factory(deviceInteractorProvider);
  }

  public static SetupCameraStepWifiPresenter newInstance(IDeviceInteractor interactor) {
    return new SetupCameraStepWifiPresenter(interactor);
  }
}
