/*
 * Puts a SetupCameraStepSearchPresenter into a SetupCameraStepSearchFragment. Each injectMembers
 * call takes one presenter from the provider and passes it to injectPresenter, which assigns the
 * fragment's presenter field directly. Calling injectMembers again on the same fragment stores
 * another provider result over the earlier reference.
 */
package info.zalvirex.ss.presentation.device.setup.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupCameraStepSearchFragment_MembersInjector implements MembersInjector<SetupCameraStepSearchFragment> {
  private final Provider<SetupCameraStepSearchPresenter> presenterProvider;

  public SetupCameraStepSearchFragment_MembersInjector(
      Provider<SetupCameraStepSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetupCameraStepSearchFragment> create(
      Provider<SetupCameraStepSearchPresenter> presenterProvider) {
    return new SetupCameraStepSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetupCameraStepSearchFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SetupCameraStepSearchFragment instance,
      SetupCameraStepSearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
