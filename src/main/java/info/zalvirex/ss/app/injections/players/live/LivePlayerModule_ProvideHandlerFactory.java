/*
 * Dagger Factory for the player Handler: get() calls LivePlayerModule.provideHandler and rejects
 * null.
 */
package info.zalvirex.ss.app.injections.players.live;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivePlayerModule_ProvideHandlerFactory implements Factory<Handler> {
  private final LivePlayerModule module;

  public LivePlayerModule_ProvideHandlerFactory(LivePlayerModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // Creates a new Handler per call, tied to the calling thread's Looper. Calling from a thread
    // without a Looper throws RuntimeException.
    return provideHandler(module);
  }

  public static LivePlayerModule_ProvideHandlerFactory create(LivePlayerModule module) {
    return new LivePlayerModule_ProvideHandlerFactory(module);
  }

  public static Handler provideHandler(LivePlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHandler());
  }
}
