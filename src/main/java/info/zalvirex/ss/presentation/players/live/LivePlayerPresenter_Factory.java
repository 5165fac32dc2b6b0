/*
 * Builds LivePlayerPresenter instances for Dagger. get reads each of the three providers and
 * passes the values to newInstance, which calls the presenter's constructor. create is the static
 * way to build this factory, and newInstance can be called directly when the dependencies are
 * already at hand. The factory itself caches nothing.
 */
package info.zalvirex.ss.presentation.players.live;

import android.os.Handler;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.presentation.players.LivePlayerFactory;

import javax.inject.Provider;

public final class LivePlayerPresenter_Factory implements Factory<LivePlayerPresenter> {
  private final Provider<LivePlayerFactory> livePlayerFactoryProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  public LivePlayerPresenter_Factory(
      Provider<LivePlayerFactory> livePlayerFactoryProvider,
      Provider<Handler> handlerProvider,
      Provider<IDeviceInteractor> deviceInteractorProvider) {  
    this.livePlayerFactoryProvider = livePlayerFactoryProvider;  
    this.handlerProvider = handlerProvider;  
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public LivePlayerPresenter get() {  
    // Providers are read in constructor order, and every call yields a new presenter.
    return newInstance(livePlayerFactoryProvider.get(), handlerProvider.get(), deviceInteractorProvider.get());
  }

  public static LivePlayerPresenter_Factory create(
      Provider<LivePlayerFactory> livePlayerFactoryProvider,
      Provider<Handler> handlerProvider,
      Provider<IDeviceInteractor> deviceInteractorProvider) {    return new LivePlayerPresenter_Factory(livePlayerFactoryProvider, handlerProvider, deviceInteractorProvider);
  }

  public static LivePlayerPresenter newInstance(
      LivePlayerFactory livePlayerFactory, Handler handler, IDeviceInteractor deviceInteractor) {
    return new LivePlayerPresenter(livePlayerFactory, handler, deviceInteractor);
  }
}
