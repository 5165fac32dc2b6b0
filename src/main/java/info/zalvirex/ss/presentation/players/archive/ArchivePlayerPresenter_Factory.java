/*
 * Dagger factory that builds an ArchivePlayerPresenter from a LivePlayerFactory and a Handler. It
 * fetches both from their Providers on each get call, so every call constructs a new presenter.
 */
package info.zalvirex.ss.presentation.players.archive;

import android.os.Handler;

import dagger.internal.Factory;

import info.zalvirex.ss.presentation.players.LivePlayerFactory;

import javax.inject.Provider;

public final class ArchivePlayerPresenter_Factory implements Factory<ArchivePlayerPresenter> {
  private final Provider<LivePlayerFactory> livePlayerFactoryProvider;

  private final Provider<Handler> handlerProvider;

  public ArchivePlayerPresenter_Factory(
      Provider<LivePlayerFactory> livePlayerFactoryProvider,
      Provider<Handler> handlerProvider) {
    this.livePlayerFactoryProvider = livePlayerFactoryProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ArchivePlayerPresenter get() {
    return newInstance(livePlayerFactoryProvider.get(), handlerProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is fetched until get runs.
   */
  public static ArchivePlayerPresenter_Factory create(
      Provider<LivePlayerFactory> livePlayerFactoryProvider,
      Provider<Handler> handlerProvider) {
    return new ArchivePlayerPresenter_Factory(livePlayerFactoryProvider, handlerProvider);
  }

  /**
   * Builds the presenter directly from ready dependencies, bypassing the providers; get delegates
   * here.
   */
  public static ArchivePlayerPresenter newInstance(LivePlayerFactory livePlayerFactory, Handler handler) {
    return new ArchivePlayerPresenter(livePlayerFactory, handler);
  }
}
