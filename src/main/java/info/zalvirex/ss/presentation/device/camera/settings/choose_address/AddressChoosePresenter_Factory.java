/*
 * Creates AddressChoosePresenter objects for dependency injection. get pulls an ISetHomeInteractor
 * from the provider and passes it to newInstance, which only calls the constructor. Nothing is
 * cached here, so every get call builds a new presenter.
 */
package info.zalvirex.ss.presentation.device.camera.settings.choose_address;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.set_home.ISetHomeInteractor;

import javax.inject.Provider;

public final class AddressChoosePresenter_Factory implements Factory<AddressChoosePresenter> {
  private final Provider<ISetHomeInteractor> interactorProvider;

  public AddressChoosePresenter_Factory(Provider<ISetHomeInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AddressChoosePresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static AddressChoosePresenter_Factory create(
      Provider<ISetHomeInteractor> interactorProvider) {
    return new AddressChoosePresenter_Factory(interactorProvider);
  }

  public static AddressChoosePresenter newInstance(ISetHomeInteractor interactor) {
    return new AddressChoosePresenter(interactor);
  }
}
