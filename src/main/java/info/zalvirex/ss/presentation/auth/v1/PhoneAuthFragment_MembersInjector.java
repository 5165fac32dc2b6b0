/*
 * Dagger members injector for PhoneAuthFragment. injectMembers takes a PhoneAuthPresenter from the
 * provider and writes it into the fragment's presenter field through injectPresenter, which can
 * also be called directly with a ready instance.
 */
package info.zalvirex.ss.presentation.auth.v1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneAuthFragment_MembersInjector implements MembersInjector<PhoneAuthFragment> {
  private final Provider<PhoneAuthPresenter> presenterProvider;

  public PhoneAuthFragment_MembersInjector(Provider<PhoneAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneAuthFragment> create(
      Provider<PhoneAuthPresenter> presenterProvider) {
    return new PhoneAuthFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneAuthFragment instance) {
    // Each injection calls provider.get() once; whether that yields a new or a shared presenter
    // depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PhoneAuthFragment instance,
      PhoneAuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
