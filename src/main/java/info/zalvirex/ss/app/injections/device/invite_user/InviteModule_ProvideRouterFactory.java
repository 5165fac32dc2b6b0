/*
 * Exposes InviteModule.provideRouter as a Factory: each get call builds a router through the
 * module, and a null result is rejected.
 */
package info.zalvirex.ss.app.injections.device.invite_user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.presentation.device.camera.invite_user.IInviteUserRouter;

public final class InviteModule_ProvideRouterFactory implements Factory<IInviteUserRouter> {
  private final InviteModule module;

  public InviteModule_ProvideRouterFactory(InviteModule module) {
    this.module = module;
  }

  @Override
  public IInviteUserRouter get() {
    return provideRouter(module);
  }

  public static InviteModule_ProvideRouterFactory create(InviteModule module) {
    return new InviteModule_ProvideRouterFactory(module);
  }

  public static IInviteUserRouter provideRouter(InviteModule instance) {
    // Throws NullPointerException if the module method returns null, because a non-nullable
    // provides method may not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter());
  }
}
