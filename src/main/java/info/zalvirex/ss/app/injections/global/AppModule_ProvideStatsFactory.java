/*
 * Builds the StatService through AppModule.provideStats, fetching the AttrsGenerator from its
 * provider on each get call. The static create method makes the factory, and the static
 * provideStats method calls the module for callers that already hold a generator.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.statistic.AttrsGenerator;
import info.zalvirex.ss.domain.statistic.StatService;

import javax.inject.Provider;

public final class AppModule_ProvideStatsFactory implements Factory<StatService> {
  private final AppModule module;

  /**
   * Held as a provider so that the generator is resolved only when a stat service is built; when
   * the generator is scoped, each new service gets the same one.
   */
  private final Provider<AttrsGenerator> attrsGeneratorProvider;

  public AppModule_ProvideStatsFactory(
      AppModule module, Provider<AttrsGenerator> attrsGeneratorProvider) {
    this.module = module;
    this.attrsGeneratorProvider = attrsGeneratorProvider;
  }

  @Override
  public StatService get() {
    return provideStats(module, attrsGeneratorProvider.get());
  }

  public static AppModule_ProvideStatsFactory create(
      AppModule module, Provider<AttrsGenerator> attrsGeneratorProvider) {
    return new AppModule_ProvideStatsFactory(module, attrsGeneratorProvider);
  }

  public static StatService provideStats(AppModule instance,
      AttrsGenerator attrsGenerator) {
    // Throws NullPointerException instead of handing a null service to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideStats(attrsGenerator));
  }
}
