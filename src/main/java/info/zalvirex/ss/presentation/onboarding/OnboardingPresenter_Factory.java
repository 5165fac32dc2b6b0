/*
 * Builds OnboardingPresenter for Dagger. get() takes a router from the stored provider on each
 * call and passes it to the constructor, so each call constructs a new presenter.
 */
package info.zalvirex.ss.presentation.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private final Provider<IOnboardingRouer> routerProvider;

  public OnboardingPresenter_Factory(Provider<IOnboardingRouer> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public OnboardingPresenter get() {
    return newInstance(routerProvider.get());
  }

  public static OnboardingPresenter_Factory create(Provider<IOnboardingRouer> routerProvider) {
    return new OnboardingPresenter_Factory(routerProvider);
  }

  public static OnboardingPresenter newInstance(IOnboardingRouer router) {
    return new OnboardingPresenter(router);
  }
}
