/*
 * Hands out the single ShakeDetector created in the BugshakerModule constructor. Each get returns
 * that same instance, so all consumers share its listener field and shake count.
 * checkNotNullFromProvides rejects a null with NullPointerException.
 */
package info.zalvirex.ss.app.bugshaker.injectioins;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.app.bugshaker.ShakeDetector;

public final class BugshakerModule_ProvideShakeDetectorFactory
    implements Factory<ShakeDetector> {
  private final BugshakerModule module;

  public BugshakerModule_ProvideShakeDetectorFactory(BugshakerModule module) {
    this.module = module;
  }

  @Override
  public ShakeDetector get() {
    return provideShakeDetector(module);
  }

  public static BugshakerModule_ProvideShakeDetectorFactory create(BugshakerModule module) {
    return new BugshakerModule_ProvideShakeDetectorFactory(module);
  }

  public static ShakeDetector provideShakeDetector(BugshakerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideShakeDetector());
  }
}
