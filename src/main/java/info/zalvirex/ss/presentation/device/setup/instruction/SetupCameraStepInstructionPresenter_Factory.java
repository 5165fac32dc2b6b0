/*
 * Builds SetupCameraStepInstructionPresenter objects for dependency injection. Each get call pulls
 * an IDeviceInteractor from the held provider and passes it to newInstance, which calls the
 * presenter's constructor. create and the constructor only store the provider, so nothing is
 * fetched before get. Whether two presenters share an interactor depends only on that provider.
 */
package info.zalvirex.ss.presentation.device.setup.instruction;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;

import javax.inject.Provider;

public final class SetupCameraStepInstructionPresenter_Factory implements Factory<SetupCameraStepInstructionPresenter> {
  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  public SetupCameraStepInstructionPresenter_Factory(
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public SetupCameraStepInstructionPresenter get() {
    return newInstance(deviceInteractorProvider.get());
  }

  public static SetupCameraStepInstructionPresenter_Factory create(
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    return new SetupCameraStepInstructionPresenter_Factory(deviceInteractorProvider);
  }

  public static SetupCameraStepInstructionPresenter newInstance(IDeviceInteractor interactor) {
    return new SetupCameraStepInstructionPresenter(interactor);
  }
}
