/*
 * Puts an AuthSmsPresenter into an AuthSmsFragment's presenter field. The provider is kept from
 * construction, and each injectMembers call resolves it again. The static injectPresenter does the
 * plain field write and also works without a provider.
 */
package info.zalvirex.ss.presentation.auth.v3.sms;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthSmsFragment_MembersInjector implements MembersInjector<AuthSmsFragment> {
  private final Provider<AuthSmsPresenter> presenterProvider;

  public AuthSmsFragment_MembersInjector(Provider<AuthSmsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthSmsFragment> create(
      Provider<AuthSmsPresenter> presenterProvider) {
    return new AuthSmsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthSmsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AuthSmsFragment instance, AuthSmsPresenter presenter) {
    instance.presenter = presenter;
  }
}
