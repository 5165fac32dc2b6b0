/*
 * Adds rotation handling for full-screen content: a button toggles between a landscape request and
 * a portrait request. Configuration changes update isPortrait and call the subclass onLandscape or
 * onPortrait hooks. An OrientationManager reports sensor changes, and the first report after a
 * switch hands orientation back to the sensor. sensorOrientationOn stops later reports from
 * repeating that step until the next switch resets it. Pressing back while in landscape returns to
 * portrait instead of leaving.
 */
package info.zalvirex.ss.presentation.common;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import info.zalvirex.ss.presentation.players.FullScreenButtonPressedListener;

public abstract class ABaseActivityFullScreen extends AActivityForResult implements OrientationManager.OrientationChangeListener, FullScreenButtonPressedListener {
    protected OnRotationChangedListener onRotationChangedListener;
    protected OrientationManager orientationManager;
    protected boolean isPortrait = true;
    private boolean sensorOrientationOn;

    protected abstract void onLandscape();

    protected abstract void onPortrait();

    protected abstract boolean enableOrientationManager();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orientationManager = new OrientationManager(this);
        orientationManager.setOrientationChangedListener(this);
        if (enableOrientationManager()) {
            orientationManager.enable();
        }
    }

    @Override public void onOrientationChanged(int orientation) {
        // Only the first sensor report after a landscape or portrait switch hands rotation back to
        // the sensor.
        if (sensorOrientationOn) return;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        sensorOrientationOn = true;
    }

    @Override public boolean fullScreenChange() {
        // Returns true when landscape was requested and false when portrait was.
        if (isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            return true;

        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return false;
        }
    }

    @Override public void onBackPressed() {
        if (!isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }

        super.onBackPressed();
    }

    @Override public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Called only when the activity handles orientation changes itself rather than being
        // recreated.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscape();

        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortrait();
        }
    }

    @Override protected void onDestroy() {
        // Forcing isPortrait to false makes fullScreenChange request portrait before the
        // orientation manager is released.
        isPortrait = false;
        fullScreenChange();

        if (orientationManager != null) {
            orientationManager.release();
        }

        super.onDestroy();
    }

    private void setLandscape() {
        isPortrait = false;
        sensorOrientationOn = false;

        onLandscape();
    }

    private void setPortrait() {
        // Repeated portrait configurations do not call onPortrait again, while setLandscape runs
        // on every landscape configuration.
        if (isPortrait) return;

        isPortrait = true;
        sensorOrientationOn = false;

        onPortrait();
    }

    public void setOnRotationChangedListener(OnRotationChangedListener onRotationChangedListener) {
        this.onRotationChangedListener = onRotationChangedListener;
    }
}
