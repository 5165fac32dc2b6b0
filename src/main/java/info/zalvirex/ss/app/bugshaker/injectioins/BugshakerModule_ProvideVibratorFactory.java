/*
 * Hands out the Vibrator service that BugshakerModule fetched once from its Context.
 * checkNotNullFromProvides throws NullPointerException if the module holds null, so a Bugshaker
 * built through this factory always gets a non-null vibrator.
 */
package info.zalvirex.ss.app.bugshaker.injectioins;

import android.os.Vibrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BugshakerModule_ProvideVibratorFactory implements Factory<Vibrator> {
  private final BugshakerModule module;

  public BugshakerModule_ProvideVibratorFactory(BugshakerModule module) {
    this.module = module;
  }

  @Override
  public Vibrator get() {
    return provideVibrator(module);
  }

  public static BugshakerModule_ProvideVibratorFactory create(BugshakerModule module) {
    return new BugshakerModule_ProvideVibratorFactory(module);
  }

  public static Vibrator provideVibrator(BugshakerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVibrator());
  }
}
