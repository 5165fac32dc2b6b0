/*
 * Builds AutoDiagnosticMultipleIntroPresenter instances from two dependency providers. get() asks
 * each provider for a value on every call and passes both to newInstance, which calls the
 * presenter constructor. create and the constructor only store the providers, so no dependency is
 * requested until get() runs.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.multiple;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor;

import javax.inject.Provider;

public final class AutoDiagnosticMultipleIntroPresenter_Factory
    implements Factory<AutoDiagnosticMultipleIntroPresenter> {
  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  private final Provider<IUserSettingsInteractor> settingsInteractorProvider;

  public AutoDiagnosticMultipleIntroPresenter_Factory(
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IUserSettingsInteractor> settingsInteractorProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public AutoDiagnosticMultipleIntroPresenter get() {
    // The device interactor is fetched before the settings interactor, matching the constructor's
    // argument order. A new presenter is built on each call.
    return newInstance(deviceInteractorProvider.get(), settingsInteractorProvider.get());
  }

  public static AutoDiagnosticMultipleIntroPresenter_Factory create(
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IUserSettingsInteractor> settingsInteractorProvider) {
    return new AutoDiagnosticMultipleIntroPresenter_Factory(
        deviceInteractorProvider, settingsInteractorProvider);
  }

  /**
   * Lets a caller that already holds both interactors build a presenter without any providers.
   */
  public static AutoDiagnosticMultipleIntroPresenter newInstance(
      IDeviceInteractor deviceInteractor, IUserSettingsInteractor settingsInteractor) {
    return new AutoDiagnosticMultipleIntroPresenter(deviceInteractor, settingsInteractor);
  }
}
