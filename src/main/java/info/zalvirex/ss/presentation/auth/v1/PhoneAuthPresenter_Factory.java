/*
 * Dagger factory for PhoneAuthPresenter. get takes a value from each provider on every call and
 * passes both to the injected constructor. create builds the factory from the two providers, and
 * newInstance builds a presenter directly from ready values without going through providers.
 */
package info.zalvirex.ss.presentation.auth.v1;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor;
import info.zalvirex.ss.presentation.bugshaker.IBugReportInteractor;

import javax.inject.Provider;

public final class PhoneAuthPresenter_Factory implements Factory<PhoneAuthPresenter> {
  private final Provider<IAuthInteractor> authInteractorProvider;

  private final Provider<IBugReportInteractor> reportInteractorProvider;

  public PhoneAuthPresenter_Factory(Provider<IAuthInteractor> authInteractorProvider,
      Provider<IBugReportInteractor> reportInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.reportInteractorProvider = reportInteractorProvider;
  }

  @Override
  public PhoneAuthPresenter get() {
    // The arguments follow the constructor's order: the auth interactor first, then the bug-report
    // interactor.
    return new PhoneAuthPresenter(
        authInteractorProvider.get(), reportInteractorProvider.get());
  }

  public static PhoneAuthPresenter_Factory create(
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IBugReportInteractor> reportInteractorProvider) {
    // Only stores the providers; nothing is fetched until get is called.
    return new PhoneAuthPresenter_Factory(authInteractorProvider, reportInteractorProvider);
  }

  /** Proxies {@link PhoneAuthPresenter#PhoneAuthPresenter(IAuthInteractor, IBugReportInteractor)}. */
  public static PhoneAuthPresenter newInstance(IAuthInteractor authInteractor,
      IBugReportInteractor reportInteractor) {
    return new PhoneAuthPresenter(authInteractor, reportInteractor);
  }
}
