/*
 * Creates AutodiagnosticConfigurationPresenter objects. The constructor keeps a device interactor
 * provider, get() resolves it and delegates to newInstance, and newInstance calls the presenter
 * constructor with that interactor.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.single.configuration;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;

import javax.inject.Provider;

public final class AutodiagnosticConfigurationPresenter_Factory
    implements Factory<AutodiagnosticConfigurationPresenter> {
  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  public AutodiagnosticConfigurationPresenter_Factory(
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public AutodiagnosticConfigurationPresenter get() {
    // The interactor is requested here, not when the factory is created, so each presenter gets
    // whatever the provider returns now.
    return newInstance(deviceInteractorProvider.get());
  }

  /**
   * Does the same as calling the constructor.
   */
  public static AutodiagnosticConfigurationPresenter_Factory create(
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    return new AutodiagnosticConfigurationPresenter_Factory(deviceInteractorProvider);
  }

  public static AutodiagnosticConfigurationPresenter newInstance(
      IDeviceInteractor deviceInteractor) {
    return new AutodiagnosticConfigurationPresenter(deviceInteractor);
  }
}
