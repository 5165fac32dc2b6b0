/*
 * Builds LaunchPresenter for Dagger from one Provider per constructor parameter. The providers are
 * stored when the factory is built. Each get() call asks every provider for a value, in the
 * constructor's parameter order, and returns a new presenter. create wraps a set of providers in a
 * factory, while newInstance skips providers and passes resolved values straight to the
 * constructor. What presenters share depends only on what the providers return.
 */
package info.zalvirex.ss.presentation.launch;

import android.os.Handler;

import dagger.internal.Factory;

import info.zalvirex.ss.app.injections.launch.IPushInteractor;
import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor;
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.interactors.launch.ILaunchInteractor;
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor;
import info.zalvirex.ss.presentation.routing.ILaunchRouter;

import javax.inject.Provider;

public final class LaunchPresenter_Factory implements Factory<LaunchPresenter> {
  /**
   * One provider per LaunchPresenter constructor parameter, kept for the factory's lifetime and
   * read only in get().
   */
  private final Provider<Handler> handlerProvider;

  private final Provider<ILaunchInteractor> launchInteractorProvider;

  private final Provider<ILaunchRouter> routerProvider;

  private final Provider<IPushInteractor> pushInteractorProvider;

  private final Provider<IUserProfileInteractor> profileInteractorProvider;

  private final Provider<IUserSettingsInteractor> settingsInteractorProvider;

  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  private final Provider<IAuthInteractor> authInteractorProvider;

  public LaunchPresenter_Factory(
      Provider<Handler> handlerProvider,
      Provider<ILaunchInteractor> launchInteractorProvider,
      Provider<ILaunchRouter> routerProvider,
      Provider<IPushInteractor> pushInteractorProvider,
      Provider<IUserProfileInteractor> profileInteractorProvider,
      Provider<IUserSettingsInteractor> settingsInteractorProvider,
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider) {
    this.handlerProvider = handlerProvider;
    this.launchInteractorProvider = launchInteractorProvider;
    this.routerProvider = routerProvider;
    this.pushInteractorProvider = pushInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Each call builds a new presenter and calls every provider once. Whether two presenters share a
   * collaborator depends on what that provider returns.
   */
  @Override
  public LaunchPresenter get() {
    return new LaunchPresenter(
        handlerProvider.get(),
        launchInteractorProvider.get(),
        routerProvider.get(),
        pushInteractorProvider.get(),
        profileInteractorProvider.get(),
        settingsInteractorProvider.get(),
        deviceInteractorProvider.get(),
        authInteractorProvider.get());
  }

  /**
   * Only passes the providers to the constructor; no provider is called until get() runs.
   */
  public static LaunchPresenter_Factory create(
      Provider<Handler> handlerProvider,
      Provider<ILaunchInteractor> launchInteractorProvider,
      Provider<ILaunchRouter> routerProvider,
      Provider<IPushInteractor> pushInteractorProvider,
      Provider<IUserProfileInteractor> profileInteractorProvider,
      Provider<IUserSettingsInteractor> settingsInteractorProvider,
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider) {
    return new LaunchPresenter_Factory(
        handlerProvider,
        launchInteractorProvider,
        routerProvider,
        pushInteractorProvider,
        profileInteractorProvider,
        settingsInteractorProvider,
        deviceInteractorProvider,
        authInteractorProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, so no Provider is involved, and each
   * call creates a new instance.
   */
  public static LaunchPresenter newInstance(
      Handler handler,
      ILaunchInteractor launchInteractor,
      ILaunchRouter router,
      IPushInteractor pushInteractor,
      IUserProfileInteractor profileInteractor,
      IUserSettingsInteractor settingsInteractor,
      IDeviceInteractor deviceInteractor,
      IAuthInteractor authInteractor) {
    return new LaunchPresenter(
        handler,
        launchInteractor,
        router,
        pushInteractor,
        profileInteractor,
        settingsInteractor,
        deviceInteractor,
        authInteractor);
  }
}
