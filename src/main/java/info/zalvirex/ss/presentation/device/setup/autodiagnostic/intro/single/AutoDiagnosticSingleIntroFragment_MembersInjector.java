/*
 * Sets the presenter field of an AutoDiagnosticSingleIntroFragment from a stored provider.
 * injectMembers obtains the presenter and injectPresenter assigns it.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.single;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoDiagnosticSingleIntroFragment_MembersInjector
    implements MembersInjector<AutoDiagnosticSingleIntroFragment> {
  private final Provider<AutoDiagnosticSingleIntroPresenter> presenterProvider;

  public AutoDiagnosticSingleIntroFragment_MembersInjector(
      Provider<AutoDiagnosticSingleIntroPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AutoDiagnosticSingleIntroFragment> create(
      Provider<AutoDiagnosticSingleIntroPresenter> presenterProvider) {
    return new AutoDiagnosticSingleIntroFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AutoDiagnosticSingleIntroFragment instance) {
    // The provider is queried on each injection, so injecting the same fragment twice replaces its
    // presenter with whatever the second get() returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AutoDiagnosticSingleIntroFragment instance, AutoDiagnosticSingleIntroPresenter presenter) {
    // The field is assigned from outside the fragment, so it cannot be private.
    instance.presenter = presenter;
  }
}
