/*
 * Builds Bugshaker instances from four providers: the sensor manager, the shake detector, the
 * accelerometer sensor and the vibrator. get asks each provider for a value on every call and
 * hands the values to newInstance, so each call produces a new Bugshaker. Whether the dependencies
 * are shared depends on the providers; with BugshakerModule they return the same module-held
 * objects each time. create wraps the providers in a factory, and newInstance constructs a
 * Bugshaker directly.
 */
package info.zalvirex.ss.app.bugshaker;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Bugshaker_Factory implements Factory<Bugshaker> {
  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<ShakeDetector> shakeDetectorProvider;

  private final Provider<Sensor> sensorProvider;

  private final Provider<Vibrator> vibratorProvider;

  public Bugshaker_Factory(
      Provider<SensorManager> sensorManagerProvider,
      Provider<ShakeDetector> shakeDetectorProvider,
      Provider<Sensor> sensorProvider,
      Provider<Vibrator> vibratorProvider) {
    this.sensorManagerProvider = sensorManagerProvider;
    this.shakeDetectorProvider = shakeDetectorProvider;
    this.sensorProvider = sensorProvider;
    this.vibratorProvider = vibratorProvider;
  }

  @Override
  public Bugshaker get() {
    return newInstance(
        sensorManagerProvider.get(),
        shakeDetectorProvider.get(),
        sensorProvider.get(),
        vibratorProvider.get());
  }

  public static Bugshaker_Factory create(
      Provider<SensorManager> sensorManagerProvider,
      Provider<ShakeDetector> shakeDetectorProvider,
      Provider<Sensor> sensorProvider,
      Provider<Vibrator> vibratorProvider) {
    return new Bugshaker_Factory(
        sensorManagerProvider, shakeDetectorProvider, sensorProvider, vibratorProvider);
  }

  /**
   * The vibrator may be null here; Bugshaker.onShake checks for it before vibrating.
   */
  public static Bugshaker newInstance(
      SensorManager sensorManager, ShakeDetector shakeDetector, Sensor sensor, Vibrator vibrator) {
    return new Bugshaker(sensorManager, shakeDetector, sensor, vibrator);
  }
}
