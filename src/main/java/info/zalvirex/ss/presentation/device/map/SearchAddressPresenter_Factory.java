/*
 * Builds a SearchAddressPresenter from a user-settings interactor and a set-home interactor, taken
 * from providers only when get is called. create wraps the two providers, and newInstance is the
 * plain constructor call that get hands off to.
 */
package info.zalvirex.ss.presentation.device.map;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.set_home.ISetHomeInteractor;
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor;

import javax.inject.Provider;

public final class SearchAddressPresenter_Factory implements Factory<SearchAddressPresenter> {
  private final Provider<IUserSettingsInteractor> settingsInteractorProvider;

  private final Provider<ISetHomeInteractor> interactorProvider;

  public SearchAddressPresenter_Factory(
      Provider<IUserSettingsInteractor> settingsInteractorProvider,
      Provider<ISetHomeInteractor> interactorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Each call reads both providers again and returns a new presenter; no instance is kept here.
   */
  @Override
  public SearchAddressPresenter get() {
    return newInstance(settingsInteractorProvider.get(), interactorProvider.get());
  }

  public static SearchAddressPresenter_Factory create(
      Provider<IUserSettingsInteractor> settingsInteractorProvider,
      Provider<ISetHomeInteractor> interactorProvider) {
    return new SearchAddressPresenter_Factory(settingsInteractorProvider, interactorProvider);
  }

  /**
   * Argument order follows the presenter constructor: settings interactor first, then set-home
   * interactor.
   */
  public static SearchAddressPresenter newInstance(
      IUserSettingsInteractor settingsInteractor, ISetHomeInteractor interactor) {
    return new SearchAddressPresenter(settingsInteractor, interactor);
  }
}
