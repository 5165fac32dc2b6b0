/*
 * Supplies UserListPresenter instances for Dagger. get takes an interactor and a router from their
 * providers and passes them to the constructor. The static create and newInstance let a component
 * build the factory, or build a presenter from dependencies it already has, without going through
 * get.
 */
package info.zalvirex.ss.presentation.device.camera.user_list;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;

import javax.inject.Provider;

/**
 * Builds the presenter through its injected constructor. Each get() creates a new instance, and
 * any scoping is applied by the component.
 */
public final class UserListPresenter_Factory implements Factory<UserListPresenter> {
  private final Provider<IUserProfileInteractor> interactorProvider;

  private final Provider<IUserListRouter> routerProvider;

  public UserListPresenter_Factory(Provider<IUserProfileInteractor> interactorProvider, Provider<IUserListRouter> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public UserListPresenter get() {
    // New dependencies are requested on every call, so two presenters share an interactor or
    // router only if those providers are scoped.
    return newInstance(interactorProvider.get(), routerProvider.get());
  }

  public static UserListPresenter_Factory create(Provider<IUserProfileInteractor> interactorProvider, Provider<IUserListRouter> routerProvider) {
    return new UserListPresenter_Factory(interactorProvider, routerProvider);
  }

  public static UserListPresenter newInstance(IUserProfileInteractor interactor, IUserListRouter router) {
    return new UserListPresenter(interactor, router);
  }
}
