/*
 * Builds AuthRootPresenter objects for injection. get() takes an IAuthInteractor from the stored
 * provider and hands it to newInstance, so each call returns a new presenter built on the
 * provider's current instance.
 */
package info.zalvirex.ss.presentation.auth.v3;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor;

import javax.inject.Provider;

public final class AuthRootPresenter_Factory implements Factory<AuthRootPresenter> {
  private final Provider<IAuthInteractor> authInteractorProvider;

  public AuthRootPresenter_Factory(Provider<IAuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AuthRootPresenter get() {
    return newInstance(authInteractorProvider.get());
  }

  public static AuthRootPresenter_Factory create(
      Provider<IAuthInteractor> authInteractorProvider) {
    // Only stores the provider; no interactor is requested until get() runs.
    return new AuthRootPresenter_Factory(authInteractorProvider);
  }

  public static AuthRootPresenter newInstance(IAuthInteractor authInteractor) {
    return new AuthRootPresenter(authInteractor);
  }
}
