/*
 * Builds DeviceEventListPresenter instances for dependency injection from four providers: a
 * router, an event interactor, local user storage and a user settings interactor. get resolves all
 * four providers at call time and passes their values, in that fixed order, to the presenter's
 * constructor through newInstance. create only wraps the providers. newInstance can be called
 * directly when the dependencies are already at hand.
 */
package info.zalvirex.ss.presentation.device.events;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.event.IEventInteractor;
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.presentation.routing.IDeviceRouter;

import javax.inject.Provider;

public final class DeviceEventListPresenter_Factory implements Factory<DeviceEventListPresenter> {
  /**
   * Providers are stored rather than resolved values, so nothing is fetched until get is called.
   */
  private final Provider<IDeviceRouter> routerProvider;

  private final Provider<IEventInteractor> interactorProvider;

  private final Provider<IUserLocalStorage> userLocalStorageProvider;

  private final Provider<IUserSettingsInteractor> userSettingsInteractorProvider;

  public DeviceEventListPresenter_Factory(Provider<IDeviceRouter> routerProvider,
      Provider<IEventInteractor> interactorProvider,
      Provider<IUserLocalStorage> userLocalStorageProvider,
      Provider<IUserSettingsInteractor> userSettingsInteractorProvider) {
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.userLocalStorageProvider = userLocalStorageProvider;
    this.userSettingsInteractorProvider = userSettingsInteractorProvider;
  }

  @Override
  public DeviceEventListPresenter get() {
    // Each call asks every provider again, so whether the four dependencies are shared or fresh
    // depends on how each provider is scoped; a new presenter object is built on every call.
    return newInstance(routerProvider.get(), interactorProvider.get(), userLocalStorageProvider.get(), userSettingsInteractorProvider.get());
  }

  public static DeviceEventListPresenter_Factory create(Provider<IDeviceRouter> routerProvider,
                                                        Provider<IEventInteractor> interactorProvider,
                                                        Provider<IUserLocalStorage> userLocalStorageProvider,
                                                        Provider<IUserSettingsInteractor> userSettingsInteractorProvider) {
    return new DeviceEventListPresenter_Factory(routerProvider, interactorProvider, userLocalStorageProvider, userSettingsInteractorProvider);
  }

  public static DeviceEventListPresenter newInstance(IDeviceRouter router, IEventInteractor interactor, IUserLocalStorage userLocalStorage, IUserSettingsInteractor userSettingsInteractor) {
    return new DeviceEventListPresenter(router, interactor, userLocalStorage, userSettingsInteractor);
  }
}
