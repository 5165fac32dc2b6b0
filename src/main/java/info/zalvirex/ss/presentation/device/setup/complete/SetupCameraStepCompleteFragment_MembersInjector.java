/*
 * Fills the presenter field of a SetupCameraStepCompleteFragment. The provider passed to the
 * constructor or to create is asked for a SetupCameraStepCompletePresenter in injectMembers, and
 * injectPresenter assigns it.
 */
package info.zalvirex.ss.presentation.device.setup.complete;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupCameraStepCompleteFragment_MembersInjector
    implements MembersInjector<SetupCameraStepCompleteFragment> {
  private final Provider<SetupCameraStepCompletePresenter> presenterProvider;

  public SetupCameraStepCompleteFragment_MembersInjector(
      Provider<SetupCameraStepCompletePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetupCameraStepCompleteFragment> create(
      Provider<SetupCameraStepCompletePresenter> presenterProvider) {
    return new SetupCameraStepCompleteFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetupCameraStepCompleteFragment instance) {
    // No check is made on the value the provider returns before it is assigned.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SetupCameraStepCompleteFragment instance, SetupCameraStepCompletePresenter presenter) {
    // Replaces any earlier presenter.
    instance.presenter = presenter;
  }
}
