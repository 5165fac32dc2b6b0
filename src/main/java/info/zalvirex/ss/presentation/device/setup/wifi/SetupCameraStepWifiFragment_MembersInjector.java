/*
 * Sets the presenter field of a SetupCameraStepWifiFragment. injectMembers gets a
 * SetupCameraStepWifiPresenter from the provider and forwards it to injectPresenter, which writes
 * the field. This class reaches the field directly from the same package, so the field cannot be
 * private.
 */
package info.zalvirex.ss.presentation.device.setup.wifi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupCameraStepWifiFragment_MembersInjector implements MembersInjector<SetupCameraStepWifiFragment> {
  private final Provider<SetupCameraStepWifiPresenter> presenterProvider;

  public SetupCameraStepWifiFragment_MembersInjector(
      Provider<SetupCameraStepWifiPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetupCameraStepWifiFragment> create(
      Provider<SetupCameraStepWifiPresenter> presenterProvider) {
    return new SetupCameraStepWifiFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetupCameraStepWifiFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SetupCameraStepWifiFragment instance,
      SetupCameraStepWifiPresenter presenter) {
    instance.presenter = presenter;
  }
}
