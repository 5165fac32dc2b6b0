/*
 * Dagger Factory exposing PushModule.handler, with a null check on the result.
 */
package info.zalvirex.ss.app.injections.push;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushModule_HandlerFactory implements Factory<Handler> {
  private final PushModule module;

  public PushModule_HandlerFactory(PushModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // Each call makes a Handler on the calling thread's Looper, which must already exist.
    return handler(module);
  }

  public static PushModule_HandlerFactory create(PushModule module) {
    return new PushModule_HandlerFactory(module);
  }

  public static Handler handler(PushModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.handler());
  }
}
