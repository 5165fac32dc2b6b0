/*
 * Injects a SetupCameraStepStreamPresenter into a SetupCameraStepStreamFragment by field
 * assignment. injectMembers fetches from the provider when it is called rather than at
 * construction, so the provider must be able to deliver by then. injectPresenter does the
 * assignment and can also be called alone with a presenter built elsewhere.
 */
package info.zalvirex.ss.presentation.device.setup.stream;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupCameraStepStreamFragment_MembersInjector implements MembersInjector<SetupCameraStepStreamFragment> {
  private final Provider<SetupCameraStepStreamPresenter> presenterProvider;

  public SetupCameraStepStreamFragment_MembersInjector(
      Provider<SetupCameraStepStreamPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetupCameraStepStreamFragment> create(
      Provider<SetupCameraStepStreamPresenter> presenterProvider) {
    return new SetupCameraStepStreamFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetupCameraStepStreamFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SetupCameraStepStreamFragment instance,
      SetupCameraStepStreamPresenter presenter) {
    instance.presenter = presenter;
  }
}
