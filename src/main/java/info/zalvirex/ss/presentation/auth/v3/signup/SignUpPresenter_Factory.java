/*
 * Builds SignUpPresenter objects from an IAuthInteractor that a provider supplies. Each get call
 * resolves the provider and constructs a new presenter through newInstance. Whether presenters
 * share one interactor depends on the provider passed to create or to the constructor.
 */
package info.zalvirex.ss.presentation.auth.v3.signup;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final Provider<IAuthInteractor> authInteractorProvider;

  public SignUpPresenter_Factory(Provider<IAuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public SignUpPresenter get() {
    return newInstance(authInteractorProvider.get());
  }

  public static SignUpPresenter_Factory create(
      Provider<IAuthInteractor> authInteractorProvider) {
    return new SignUpPresenter_Factory(authInteractorProvider);
  }

  public static SignUpPresenter newInstance(IAuthInteractor authInteractor) {
    return new SignUpPresenter(authInteractor);
  }
}
