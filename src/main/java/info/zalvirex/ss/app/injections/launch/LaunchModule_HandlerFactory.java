/*
 * Wraps LaunchModule.handler as a Factory without dependencies; each get() calls the module
 * through the static handler helper, which throws on null, and a new Handler results unless the
 * component scopes the binding.
 */
package info.zalvirex.ss.app.injections.launch;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaunchModule_HandlerFactory implements Factory<Handler> {
  private final LaunchModule module;

  public LaunchModule_HandlerFactory(LaunchModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return handler(module);
  }

  public static LaunchModule_HandlerFactory create(LaunchModule module) {
    return new LaunchModule_HandlerFactory(module);
  }

  public static Handler handler(LaunchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.handler());
  }
}
