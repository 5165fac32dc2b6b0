/*
 * Produces SetupCameraChosemodelPresenter instances from a device interactor provider. get()
 * resolves the interactor and newInstance constructs the presenter with it.
 */
package info.zalvirex.ss.presentation.device.setup.chose_model;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;

import javax.inject.Provider;

public final class SetupCameraChosemodelPresenter_Factory
    implements Factory<SetupCameraChosemodelPresenter> {
  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  public SetupCameraChosemodelPresenter_Factory(
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public SetupCameraChosemodelPresenter get() {
    // Each call makes a new presenter, and the factory keeps no instance between calls.
    return newInstance(deviceInteractorProvider.get());
  }

  public static SetupCameraChosemodelPresenter_Factory create(
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    return new SetupCameraChosemodelPresenter_Factory(deviceInteractorProvider);
  }

  /**
   * Used by get(), and also callable directly when the interactor is already available.
   */
  public static SetupCameraChosemodelPresenter newInstance(IDeviceInteractor deviceInteractor) {
    return new SetupCameraChosemodelPresenter(deviceInteractor);
  }
}
