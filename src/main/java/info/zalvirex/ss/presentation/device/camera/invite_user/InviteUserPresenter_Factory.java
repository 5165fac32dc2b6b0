/*
 * Dagger factory for InviteUserPresenter: get reads one IDeviceInteractor and one
 * IInviteUserRouter from the providers and builds a presenter with the injecting constructor.
 */
package info.zalvirex.ss.presentation.device.camera.invite_user;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;

import javax.inject.Provider;

public final class InviteUserPresenter_Factory implements Factory<InviteUserPresenter> {
  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  private final Provider<IInviteUserRouter> routerProvider;

  public InviteUserPresenter_Factory(Provider<IDeviceInteractor> deviceInteractorProvider, Provider<IInviteUserRouter> routerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public InviteUserPresenter get() {
    // Each call constructs a new InviteUserPresenter from the current provider results.
    return newInstance(deviceInteractorProvider.get(), routerProvider.get());
  }

  public static InviteUserPresenter_Factory create(Provider<IDeviceInteractor> deviceInteractorProvider, Provider<IInviteUserRouter> routerProvider) {
    return new InviteUserPresenter_Factory(deviceInteractorProvider, routerProvider);
  }

  /**
   * Static path for when the dependencies are already at hand, so the providers are not used.
   */
  public static InviteUserPresenter newInstance(IDeviceInteractor deviceInteractor, IInviteUserRouter router) {
    return new InviteUserPresenter(deviceInteractor, router);
  }
}
