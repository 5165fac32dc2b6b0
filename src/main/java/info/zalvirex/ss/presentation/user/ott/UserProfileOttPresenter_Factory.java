/*
 * Builds UserProfileOttPresenter objects for Dagger from three providers: the profile interactor,
 * the device interactor and the profile router. get pulls one value from each provider in that
 * order and passes them to newInstance, which calls the presenter constructor. create only wraps
 * the providers, so no dependency is resolved until get runs.
 */
package info.zalvirex.ss.presentation.user.ott;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;
import info.zalvirex.ss.presentation.user.base.IUserProfileRouter;

import javax.inject.Provider;

public final class UserProfileOttPresenter_Factory implements Factory<UserProfileOttPresenter> {
  private final Provider<IUserProfileInteractor> userProfileInteractorProvider;

  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  private final Provider<IUserProfileRouter> routerProvider;

  public UserProfileOttPresenter_Factory(
      Provider<IUserProfileInteractor> userProfileInteractorProvider,
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IUserProfileRouter> routerProvider) {
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public UserProfileOttPresenter get() {
    // Nothing is cached here, so each call to get constructs a new presenter.
    return newInstance(
        userProfileInteractorProvider.get(), deviceInteractorProvider.get(), routerProvider.get());
  }

  public static UserProfileOttPresenter_Factory create(
      Provider<IUserProfileInteractor> userProfileInteractorProvider,
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IUserProfileRouter> routerProvider) {
    return new UserProfileOttPresenter_Factory(
        userProfileInteractorProvider, deviceInteractorProvider, routerProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a presenter without going
   * through providers.
   */
  public static UserProfileOttPresenter newInstance(
      IUserProfileInteractor userProfileInteractor,
      IDeviceInteractor deviceInteractor,
      IUserProfileRouter router) {
    return new UserProfileOttPresenter(userProfileInteractor, deviceInteractor, router);
  }
}
