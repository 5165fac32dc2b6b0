/*
 * Exposes AppModule.logoutRouter as a Factory: every get call builds a LogoutRouter from the
 * context stored in the module and throws if the module returns null. The static create method
 * wraps a module; the static logoutRouter method calls the module directly.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.presentation.routing.ILogoutRouter;

public final class AppModule_LogoutRouterFactory implements Factory<ILogoutRouter> {
  private final AppModule module;

  public AppModule_LogoutRouterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ILogoutRouter get() {
    return logoutRouter(module);
  }

  public static AppModule_LogoutRouterFactory create(AppModule module) {
    return new AppModule_LogoutRouterFactory(module);
  }

  public static ILogoutRouter logoutRouter(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.logoutRouter());
  }
}
