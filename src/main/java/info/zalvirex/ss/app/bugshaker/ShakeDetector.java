/*
 * Counts accelerometer spikes above twice gravity and reports a shake to its listener once four
 * spikes are counted. Spikes closer than 500 ms to the last counted one are dropped without moving
 * the timestamp. The count restarts after more than 2 s of quiet and after each report. With no
 * listener set, events are ignored and the count stays unchanged.
 */
package info.zalvirex.ss.app.bugshaker;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
  private final static String TAG                     = ShakeDetector.class.getSimpleName();
  private static final float  SHAKE_THRESHOLD_GRAVITY = 2f;
  private static final int    SHAKE_SLOP_TIME_MS      = 500;
  private static final int    SHAKE_COUNT_RESET_TIME_MS     = 2000;

  private OnShakeListener listener;
  private long            shakeTimestamp;
  private int             shakeCount;

  public interface OnShakeListener {
    void onShake(int count);
  }

  public void setOnShakeListener(OnShakeListener listener) {
    this.listener = listener;
  }

  public void release() {
    listener = null;
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    if (listener == null) return;
    float x = event.values[0];
    float y = event.values[1];
    float z = event.values[2];

    float gX = x / SensorManager.GRAVITY_EARTH;
    float gY = y / SensorManager.GRAVITY_EARTH;
    float gZ = z / SensorManager.GRAVITY_EARTH;

    // gForce will be close to 1 when there is no movement.
    double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);

    if (gForce > SHAKE_THRESHOLD_GRAVITY) {
      long now = System.currentTimeMillis();
      // ignore shake events too close to each other (500ms)
      if (shakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
        return;
      }

      // reset the shake count after 2 seconds of no shakes
      if (shakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) shakeCount = 0;

      shakeTimestamp = now;
      shakeCount++;
      // For example, spikes at 0, 600, 1200 and 1800 ms give counts 1 to 4 and one onShake(4); a
      // spike at 300 ms would have been dropped.
      if (shakeCount == 4) {
        listener.onShake(shakeCount);
        shakeCount = 0;
      }
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
    // ignore
  }
}
