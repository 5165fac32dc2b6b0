/*
 * Injects a SetupOnboardingActivity with the bug-shaker helper kept by its base activity and with
 * its SetupOnboardingPresenter. create wraps the two providers, and injectMembers takes one value
 * from each and stores it on the activity.
 */
package info.zalvirex.ss.presentation.device.setup;

import dagger.MembersInjector;

import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity_MembersInjector;

import javax.inject.Provider;

public final class SetupOnboardingActivity_MembersInjector
    implements MembersInjector<SetupOnboardingActivity> {
  private final Provider<IBugshakerHelper> bugshakerHelperProvider;

  private final Provider<SetupOnboardingPresenter> presenterProvider;

  public SetupOnboardingActivity_MembersInjector(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<SetupOnboardingPresenter> presenterProvider) {
    this.bugshakerHelperProvider = bugshakerHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetupOnboardingActivity> create(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<SetupOnboardingPresenter> presenterProvider) {
    return new SetupOnboardingActivity_MembersInjector(bugshakerHelperProvider, presenterProvider);
  }

  /**
   * The base-class helper is set before the presenter, the same order the search-address injector
   * uses.
   */
  @Override
  public void injectMembers(SetupOnboardingActivity instance) {
    ABaseActivity_MembersInjector.injectBugshakerHelper(
        instance, bugshakerHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write, so presenter must be at least package-visible in SetupOnboardingActivity.
   */
  public static void injectPresenter(
      SetupOnboardingActivity instance, SetupOnboardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
