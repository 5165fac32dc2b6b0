/*
 * Turns AppModule.attrsBuilder into a Factory: get and the static attrsBuilder both call the
 * module, which returns a new AttrsGenerator each time, and a null result throws. Singleton reuse
 * depends on what holds this factory.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.statistic.AttrsGenerator;

public final class AppModule_AttrsBuilderFactory implements Factory<AttrsGenerator> {
  private final AppModule module;

  public AppModule_AttrsBuilderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AttrsGenerator get() {
    return attrsBuilder(module);
  }

  public static AppModule_AttrsBuilderFactory create(AppModule module) {
    return new AppModule_AttrsBuilderFactory(module);
  }

  public static AttrsGenerator attrsBuilder(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.attrsBuilder());
  }
}
