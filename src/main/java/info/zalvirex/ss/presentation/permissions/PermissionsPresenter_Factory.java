/*
 * Builds PermissionsPresenter for Dagger. get pulls a router from the provider and calls
 * newInstance, which only runs the constructor, so each call to get yields a new presenter.
 */
package info.zalvirex.ss.presentation.permissions;

import dagger.internal.Factory;

import info.zalvirex.ss.presentation.onboarding.IOnboardingRouer;

import javax.inject.Provider;

public final class PermissionsPresenter_Factory implements Factory<PermissionsPresenter> {
  private final Provider<IOnboardingRouer> routerProvider;

  public PermissionsPresenter_Factory(Provider<IOnboardingRouer> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public PermissionsPresenter get() {
    return newInstance(routerProvider.get());
  }

  public static PermissionsPresenter_Factory create(Provider<IOnboardingRouer> routerProvider) {
    return new PermissionsPresenter_Factory(routerProvider);
  }

  public static PermissionsPresenter newInstance(IOnboardingRouer router) {
    return new PermissionsPresenter(router);
  }
}
