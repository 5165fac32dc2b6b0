/*
 * Turns detected shakes into a short vibration plus a callback to one listener. The owner calls
 * registerShakeListener to attach the shared ShakeDetector to the sensor and this object to the
 * detector. onShake then vibrates and notifies the OnVibrateListener. unregisterListeners detaches
 * both and drops the listener, so the listener must be set again after any re-registration.
 */
package info.zalvirex.ss.app.bugshaker;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;

import javax.inject.Inject;

public class Bugshaker implements ShakeDetector.OnShakeListener {
  private OnVibrateListener onVibrateListener;
  private SensorManager    sensorManager;
  private ShakeDetector    shakeDetector;
  private Sensor           sensor;
  private Vibrator         vibrator;

  public interface OnVibrateListener {
    void onVibrate();
  }

  @Inject
  public Bugshaker(SensorManager sensorManager, ShakeDetector shakeDetector, Sensor sensor, Vibrator
      vibrator) {
    this.sensorManager = sensorManager;
    this.shakeDetector = shakeDetector;
    this.sensor = sensor;
    this.vibrator = vibrator;
  }

  @Override
  public void onShake(int count) {
    // Gives a 200 ms pulse, skipped when the device gave no Vibrator service.
    if (vibrator != null) vibrator.vibrate(200L);
    if (onVibrateListener != null) onVibrateListener.onVibrate();
  }

  public void registerShakeListener() {
    sensorManager.registerListener(shakeDetector, sensor, SensorManager.SENSOR_DELAY_UI);
    shakeDetector.setOnShakeListener(this);
  }

  public void setOnVibrateListener(OnVibrateListener onVibrateListener) {
    this.onVibrateListener = onVibrateListener;
  }

  public void unregisterListeners() {
    onVibrateListener = null;
    sensorManager.unregisterListener(shakeDetector);
    shakeDetector.setOnShakeListener(null);
  }
}
