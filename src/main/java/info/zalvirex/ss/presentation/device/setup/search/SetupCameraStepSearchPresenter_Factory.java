/*
 * Creates SetupCameraStepSearchPresenter instances. get asks the stored provider for an
 * IDeviceInteractor and hands it to newInstance, which runs the presenter constructor. The static
 * newInstance lets code that already holds an interactor build a presenter without any provider.
 * create simply wraps the provider in a new factory.
 */
package info.zalvirex.ss.presentation.device.setup.search;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;

import javax.inject.Provider;

public final class SetupCameraStepSearchPresenter_Factory implements Factory<SetupCameraStepSearchPresenter> {
  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  public SetupCameraStepSearchPresenter_Factory(
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public SetupCameraStepSearchPresenter get() {
    return newInstance(deviceInteractorProvider.get());
  }

  public static SetupCameraStepSearchPresenter_Factory create(
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    return new SetupCameraStepSearchPresenter_Factory(deviceInteractorProvider);
  }

  public static SetupCameraStepSearchPresenter newInstance(IDeviceInteractor interactor) {
    return new SetupCameraStepSearchPresenter(interactor);
  }
}
