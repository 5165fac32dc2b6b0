/*
 * Fills the two injected fields of FCMIdWatcher with Dagger: the push token interactor and the
 * Handler used for retries. Each injectMembers call takes one value from each Provider, interactor
 * first, and writes the fields directly.
 */
package info.zalvirex.ss.domain.services.push;

import android.os.Handler;

import dagger.MembersInjector;

import info.zalvirex.ss.domain.interactors.IRegisterPushTokenInteractor;

import javax.inject.Provider;

public final class FCMIdWatcher_MembersInjector implements MembersInjector<FCMIdWatcher> {
  private final Provider<IRegisterPushTokenInteractor> iRegisterPushTokenInteractorProvider;

  private final Provider<Handler> handlerProvider;

  public FCMIdWatcher_MembersInjector(
      Provider<IRegisterPushTokenInteractor> iRegisterPushTokenInteractorProvider,
      Provider<Handler> handlerProvider) {
    this.iRegisterPushTokenInteractorProvider = iRegisterPushTokenInteractorProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<FCMIdWatcher> create(
      Provider<IRegisterPushTokenInteractor> iRegisterPushTokenInteractorProvider,
      Provider<Handler> handlerProvider) {
    return new FCMIdWatcher_MembersInjector(iRegisterPushTokenInteractorProvider, handlerProvider);
  }

  @Override
  public void injectMembers(FCMIdWatcher instance) {
    injectIRegisterPushTokenInteractor(instance,
        iRegisterPushTokenInteractorProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  /**
   * The static setters write one field each from a supplied value. FCMIdWatcher needs both fields
   * set before a token refresh, because registerNewToken uses them without checks.
   */
  public static void injectIRegisterPushTokenInteractor(FCMIdWatcher instance,
      IRegisterPushTokenInteractor iRegisterPushTokenInteractor) {
    instance.iRegisterPushTokenInteractor = iRegisterPushTokenInteractor;
  }

  public static void injectHandler(FCMIdWatcher instance, Handler handler) {
    instance.handler = handler;
  }
}
