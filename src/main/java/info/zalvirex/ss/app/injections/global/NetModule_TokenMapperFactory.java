/*
 * Wraps NetModule.tokenMapper as a Factory with no dependencies; every get() calls the module
 * method again and passes the result through a check that throws on null.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.user.ITokenMapper;

public final class NetModule_TokenMapperFactory implements Factory<ITokenMapper> {
  private final NetModule module;

  public NetModule_TokenMapperFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public ITokenMapper get() {
    return tokenMapper(module);
  }

  public static NetModule_TokenMapperFactory create(NetModule module) {
    return new NetModule_TokenMapperFactory(module);
  }

  public static ITokenMapper tokenMapper(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.tokenMapper());
  }
}
