/*
 * Dagger members injector for SmsCodeFragment. injectMembers takes a presenter from the provider
 * on each call and passes it to the static injectPresenter, which performs the single field write
 * and can also be called directly.
 */
package info.zalvirex.ss.presentation.auth.v1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsCodeFragment_MembersInjector implements MembersInjector<SmsCodeFragment> {
  private final Provider<SmsCodePresenter> presenterProvider;

  public SmsCodeFragment_MembersInjector(Provider<SmsCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SmsCodeFragment> create(
      Provider<SmsCodePresenter> presenterProvider) {
    return new SmsCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SmsCodeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SmsCodeFragment instance, SmsCodePresenter presenter) {
    // Writes the fragment's package-visible presenter field directly.
    instance.presenter = presenter;
  }
}
