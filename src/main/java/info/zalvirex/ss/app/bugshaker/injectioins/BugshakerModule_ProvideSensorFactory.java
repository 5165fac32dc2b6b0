/*
 * Hands out the accelerometer Sensor that BugshakerModule looked up at construction. Because
 * provideSensor goes through checkNotNullFromProvides, a device without a default accelerometer
 * makes every get throw NullPointerException instead of passing null on.
 */
package info.zalvirex.ss.app.bugshaker.injectioins;

import android.hardware.Sensor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BugshakerModule_ProvideSensorFactory implements Factory<Sensor> {
  private final BugshakerModule module;

  public BugshakerModule_ProvideSensorFactory(BugshakerModule module) {
    this.module = module;
  }

  @Override
  public Sensor get() {
    return provideSensor(module);
  }

  public static BugshakerModule_ProvideSensorFactory create(BugshakerModule module) {
    return new BugshakerModule_ProvideSensorFactory(module);
  }

  public static Sensor provideSensor(BugshakerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSensor());
  }
}
