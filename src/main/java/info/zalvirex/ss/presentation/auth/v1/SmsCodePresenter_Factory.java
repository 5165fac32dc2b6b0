/*
 * Builds SmsCodePresenter objects for injection. get() pulls an IAuthInteractor and an
 * IDeviceInteractor from their providers and passes both to the two-argument constructor, so each
 * call creates a new presenter.
 */
package info.zalvirex.ss.presentation.auth.v1;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor;
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;

import javax.inject.Provider;

public final class SmsCodePresenter_Factory implements Factory<SmsCodePresenter> {
  private final Provider<IAuthInteractor> authInteractorProvider;

  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  public SmsCodePresenter_Factory(
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public SmsCodePresenter get() {
    return newInstance(authInteractorProvider.get(), deviceInteractorProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static SmsCodePresenter_Factory create(
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    return new SmsCodePresenter_Factory(authInteractorProvider, deviceInteractorProvider);
  }

  /**
   * Takes ready interactor instances and bypasses the providers, so code that already holds both
   * dependencies can build the presenter directly.
   */
  public static SmsCodePresenter newInstance(
      IAuthInteractor authInteractor, IDeviceInteractor deviceInteractor) {
    return new SmsCodePresenter(authInteractor, deviceInteractor);
  }
}
