/*
 * Hands out the SensorManager that BugshakerModule fetched once from its Context, so every get
 * returns the same object. The static provideSensorManager checks the result with
 * checkNotNullFromProvides and throws NullPointerException if the module holds null.
 */
package info.zalvirex.ss.app.bugshaker.injectioins;

import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BugshakerModule_ProvideSensorManagerFactory
    implements Factory<SensorManager> {
  private final BugshakerModule module;

  public BugshakerModule_ProvideSensorManagerFactory(BugshakerModule module) {
    this.module = module;
  }

  @Override
  public SensorManager get() {
    return provideSensorManager(module);
  }

  public static BugshakerModule_ProvideSensorManagerFactory create(BugshakerModule module) {
    return new BugshakerModule_ProvideSensorManagerFactory(module);
  }

  public static SensorManager provideSensorManager(BugshakerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSensorManager());
  }
}
