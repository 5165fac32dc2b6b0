/*
 * Sets the presenter field of an AuthPhoneFragment. injectMembers takes an AuthPhonePresenter from
 * the stored provider and assigns it through injectPresenter, and the fragment gets no other
 * injected field.
 */
package info.zalvirex.ss.presentation.auth.v3.phone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthPhoneFragment_MembersInjector
    implements MembersInjector<AuthPhoneFragment> {
  private final Provider<AuthPhonePresenter> presenterProvider;

  public AuthPhoneFragment_MembersInjector(
      Provider<AuthPhonePresenter> presenterProvider
      ) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthPhoneFragment> create(
      Provider<AuthPhonePresenter> presenterProvider
      ) {
    return new AuthPhoneFragment_MembersInjector(presenterProvider
        );
  }

  @Override
  public void injectMembers(AuthPhoneFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and direct: it writes instance.presenter as given, so the fragment's presenter field
   * must be reachable from this package.
   */
  public static void injectPresenter(
        AuthPhoneFragment instance, 
        AuthPhonePresenter presenter
        ) {
    instance.presenter = presenter;
  }
}
