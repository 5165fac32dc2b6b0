/*
 * Wires an AutodiagnosticConfigurationPresenter into an AutoDiagnosticConfigurationFragment. The
 * provider stored at construction is asked for a presenter inside injectMembers, and
 * injectPresenter performs the field assignment.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.single.configuration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoDiagnosticConfigurationFragment_MembersInjector
    implements MembersInjector<AutoDiagnosticConfigurationFragment> {
  private final Provider<AutodiagnosticConfigurationPresenter> presenterProvider;

  public AutoDiagnosticConfigurationFragment_MembersInjector(
      Provider<AutodiagnosticConfigurationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AutoDiagnosticConfigurationFragment> create(
      Provider<AutodiagnosticConfigurationPresenter> presenterProvider) {
    return new AutoDiagnosticConfigurationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AutoDiagnosticConfigurationFragment instance) {
    // The fragment instance must already exist, because injection fills its field afterwards
    // rather than through a constructor.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AutoDiagnosticConfigurationFragment instance, AutodiagnosticConfigurationPresenter presenter) {
    // Overwrites any presenter that was set earlier.
    instance.presenter = presenter;
  }
}
