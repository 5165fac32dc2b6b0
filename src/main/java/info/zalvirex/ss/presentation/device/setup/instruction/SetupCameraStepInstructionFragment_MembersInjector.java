/*
 * Supplies a SetupCameraStepInstructionFragment with its presenter. injectMembers asks the
 * provider for a presenter and hands it to injectPresenter, which writes it straight into the
 * fragment's presenter field. The static injectPresenter also lets a caller set the field from a
 * presenter it already has. Because the field is written directly, it cannot be private.
 */
package info.zalvirex.ss.presentation.device.setup.instruction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupCameraStepInstructionFragment_MembersInjector implements MembersInjector<SetupCameraStepInstructionFragment> {
  private final Provider<SetupCameraStepInstructionPresenter> presenterProvider;

  public SetupCameraStepInstructionFragment_MembersInjector(
      Provider<SetupCameraStepInstructionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetupCameraStepInstructionFragment> create(
      Provider<SetupCameraStepInstructionPresenter> presenterProvider) {
    return new SetupCameraStepInstructionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetupCameraStepInstructionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SetupCameraStepInstructionFragment instance,
      SetupCameraStepInstructionPresenter presenter) {
    instance.presenter = presenter;
  }
}
