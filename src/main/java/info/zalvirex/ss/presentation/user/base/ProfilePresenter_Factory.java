/*
 * Builds ProfilePresenter instances for dependency injection from three providers: a profile
 * interactor, a device interactor and a profile router. The constructor or the static create
 * method stores the providers. Each get call asks every provider for one value and passes the
 * three to newInstance, which calls the presenter constructor in that argument order.
 */
package info.zalvirex.ss.presentation.user.base;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<IUserProfileInteractor> profileInteractorProvider;

  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  private final Provider<IUserProfileRouter> routerProvider;

  public ProfilePresenter_Factory(
      Provider<IUserProfileInteractor> profileInteractorProvider,
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IUserProfileRouter> routerProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Each call constructs a new presenter. Whether the interactors and router it receives are
    // shared between calls depends on the providers passed in.
    return newInstance(profileInteractorProvider.get(), deviceInteractorProvider.get(), routerProvider.get());
  }

  public static ProfilePresenter_Factory create(
      Provider<IUserProfileInteractor> profileInteractorProvider,
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IUserProfileRouter> routerProvider) {
    return new ProfilePresenter_Factory(profileInteractorProvider, deviceInteractorProvider, routerProvider);
  }

  public static ProfilePresenter newInstance(IUserProfileInteractor profileInteractor, IDeviceInteractor deviceInteractor, IUserProfileRouter router) {
    return new ProfilePresenter(profileInteractor, deviceInteractor, router);
  }
}
