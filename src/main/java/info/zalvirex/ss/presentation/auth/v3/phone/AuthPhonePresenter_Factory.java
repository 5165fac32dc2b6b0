/*
 * Builds AuthPhonePresenter objects for injection. get() pulls an IAuthInteractor from the stored
 * provider and passes it to newInstance, so each call constructs a new presenter; create only
 * wraps the provider.
 */
package info.zalvirex.ss.presentation.auth.v3.phone;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor;

import javax.inject.Provider;

public final class AuthPhonePresenter_Factory implements Factory<AuthPhonePresenter> {
  private final Provider<IAuthInteractor> authInteractorProvider;

  public AuthPhonePresenter_Factory(Provider<IAuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AuthPhonePresenter get() {
    return newInstance(authInteractorProvider.get());
  }

  public static AuthPhonePresenter_Factory create(
      Provider<IAuthInteractor> authInteractorProvider) {
    return new AuthPhonePresenter_Factory(authInteractorProvider);
  }

  /**
   * Builds the presenter from an interactor the caller already holds, without touching the
   * provider.
   */
  public static AuthPhonePresenter newInstance(IAuthInteractor authInteractor) {
    return new AuthPhonePresenter(authInteractor);
  }
}
