/*
 * Constructs SetupCameraStepCompletePresenter instances that need a device interactor and a user
 * settings interactor. The two providers are stored by the constructor or by create. Each get()
 * call resolves both and passes them to newInstance, which invokes the presenter constructor.
 */
package info.zalvirex.ss.presentation.device.setup.complete;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor;

import javax.inject.Provider;

public final class SetupCameraStepCompletePresenter_Factory
    implements Factory<SetupCameraStepCompletePresenter> {
  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  private final Provider<IUserSettingsInteractor> userSettingsInteractorProvider;

  public SetupCameraStepCompletePresenter_Factory(
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IUserSettingsInteractor> userSettingsInteractorProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.userSettingsInteractorProvider = userSettingsInteractorProvider;
  }

  @Override
  public SetupCameraStepCompletePresenter get() {
    // Providers are resolved in the constructor's argument order, device first. Every call
    // resolves them again and yields a distinct presenter.
    return newInstance(deviceInteractorProvider.get(), userSettingsInteractorProvider.get());
  }

  public static SetupCameraStepCompletePresenter_Factory create(
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IUserSettingsInteractor> userSettingsInteractorProvider) {
    return new SetupCameraStepCompletePresenter_Factory(
        deviceInteractorProvider, userSettingsInteractorProvider);
  }

  /**
   * Static path for callers that already hold both interactors. The argument order must match the
   * presenter constructor.
   */
  public static SetupCameraStepCompletePresenter newInstance(
      IDeviceInteractor deviceInteractor, IUserSettingsInteractor userSettingsInteractor) {
    return new SetupCameraStepCompletePresenter(deviceInteractor, userSettingsInteractor);
  }
}
