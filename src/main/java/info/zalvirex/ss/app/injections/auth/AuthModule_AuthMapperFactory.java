/*
 * Supplies IAuthMapper by delegating to AuthModule.authMapper on every get(), with a non-null
 * check on the result. It needs no other dependencies.
 */
package info.zalvirex.ss.app.injections.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.auth.IAuthMapper;

public final class AuthModule_AuthMapperFactory implements Factory<IAuthMapper> {
  private final AuthModule module;

  public AuthModule_AuthMapperFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IAuthMapper get() {
    return authMapper(module);
  }

  public static AuthModule_AuthMapperFactory create(AuthModule module) {
    return new AuthModule_AuthMapperFactory(module);
  }

  /**
   * Static variant for callers holding the module directly. A null mapper raises
   * NullPointerException.
   */
  public static IAuthMapper authMapper(AuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.authMapper());
  }
}
