/*
 * Builds AuthSmsPresenter objects from two providers, one for the auth interactor and one for the
 * device interactor. Each get call resolves both providers and constructs a new presenter through
 * newInstance. The static create and newInstance let callers choose between lazy, provider-based
 * construction and direct construction from instances they already hold.
 */
package info.zalvirex.ss.presentation.auth.v3.sms;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor;
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;

import javax.inject.Provider;

public final class AuthSmsPresenter_Factory implements Factory<AuthSmsPresenter> {
  private final Provider<IAuthInteractor> authInteractorProvider;

  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  public AuthSmsPresenter_Factory(Provider<IAuthInteractor> authInteractorProvider,
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public AuthSmsPresenter get() {
    // The providers are resolved in the order of the constructor's parameters, auth first and then
    // device, so any side effects of the providers happen in that order.
    return newInstance(authInteractorProvider.get(), deviceInteractorProvider.get());
  }

  public static AuthSmsPresenter_Factory create(
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    return new AuthSmsPresenter_Factory(authInteractorProvider, deviceInteractorProvider);
  }

  public static AuthSmsPresenter newInstance(IAuthInteractor authInteractor,
      IDeviceInteractor deviceInteractor) {
    return new AuthSmsPresenter(authInteractor, deviceInteractor);
  }
}
