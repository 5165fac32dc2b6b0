/*
 * Injects a SetupCameraChosemodelPresenter into the presenter field of a
 * SetupCameraChoseModelFragment. injectMembers fetches it from the provider held since
 * construction, and injectPresenter writes it.
 */
package info.zalvirex.ss.presentation.device.setup.chose_model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupCameraChoseModelFragment_MembersInjector
    implements MembersInjector<SetupCameraChoseModelFragment> {
  private final Provider<SetupCameraChosemodelPresenter> presenterProvider;

  public SetupCameraChoseModelFragment_MembersInjector(
      Provider<SetupCameraChosemodelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetupCameraChoseModelFragment> create(
      Provider<SetupCameraChosemodelPresenter> presenterProvider) {
    return new SetupCameraChoseModelFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetupCameraChoseModelFragment instance) {
    // The provider is looked up once per injection, and the result is not stored in this injector.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SetupCameraChoseModelFragment instance, SetupCameraChosemodelPresenter presenter) {
    // Static, so callers that already hold a presenter can set the field without a provider.
    instance.presenter = presenter;
  }
}
