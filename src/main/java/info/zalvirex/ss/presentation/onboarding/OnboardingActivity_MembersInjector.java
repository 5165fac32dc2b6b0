/*
 * Performs Dagger field injection into OnboardingActivity. It holds one provider for the base
 * activity's bug-shaker helper and one for the onboarding presenter. injectMembers takes a value
 * from each provider and assigns it. The base-class field is filled first, through the base
 * activity's injector, and the presenter field second.
 */
package info.zalvirex.ss.presentation.onboarding;

import dagger.MembersInjector;

import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity_MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<IBugshakerHelper> bugshakerHelperProvider;

  private final Provider<OnboardingPresenter> presenterProvider;

  public OnboardingActivity_MembersInjector(Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<OnboardingPresenter> presenterProvider) {
    this.bugshakerHelperProvider = bugshakerHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<OnboardingPresenter> presenterProvider) {
    return new OnboardingActivity_MembersInjector(bugshakerHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    ABaseActivity_MembersInjector.injectBugshakerHelper(instance, bugshakerHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingActivity instance, OnboardingPresenter presenter) {
    // Writes the package-private field directly, which works only because this class sits in the
    // activity's package.
    instance.presenter = presenter;
  }
}
