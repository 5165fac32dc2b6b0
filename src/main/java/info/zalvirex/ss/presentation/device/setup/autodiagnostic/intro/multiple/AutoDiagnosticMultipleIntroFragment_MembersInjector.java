/*
 * Injects an AutoDiagnosticMultipleIntroFragment's presenter field after the fragment exists.
 * injectMembers pulls one presenter from the stored provider and hands it to injectPresenter,
 * which writes the field directly.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.multiple;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoDiagnosticMultipleIntroFragment_MembersInjector
    implements MembersInjector<AutoDiagnosticMultipleIntroFragment> {
  private final Provider<AutoDiagnosticMultipleIntroPresenter> presenterProvider;

  public AutoDiagnosticMultipleIntroFragment_MembersInjector(
      Provider<AutoDiagnosticMultipleIntroPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AutoDiagnosticMultipleIntroFragment> create(
      Provider<AutoDiagnosticMultipleIntroPresenter> presenterProvider) {
    return new AutoDiagnosticMultipleIntroFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AutoDiagnosticMultipleIntroFragment instance) {
    // The provider is asked again on every call, and nothing is cached here, so each injection
    // takes whatever the provider yields at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AutoDiagnosticMultipleIntroFragment instance,
      AutoDiagnosticMultipleIntroPresenter presenter) {
    instance.presenter = presenter;
  }
}
