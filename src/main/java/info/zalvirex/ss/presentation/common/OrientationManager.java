/*
 * Turns raw angles from OrientationEventListener into coarse orientation events, 1 for portrait
 * and 2 for landscape, to the registered listener. The first known angle seeds the state from the
 * resource configuration and reports it. After that the state only flips when the angle crosses a
 * band edge, and previousAngle holds the last angle so a crossing can be detected. Callbacks fire
 * only while the system auto-rotate setting is on, but the state is updated either way. Activation
 * comes from the inherited enable(), and release() both drops the listener and disables sensing.
 */
package info.zalvirex.ss.presentation.common;

import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

public class OrientationManager extends OrientationEventListener
{
    /**
     * Used for the current configuration when seeding, and for reading the system settings.
     */
    private Context context;
    private OrientationChangeListener orientationChangeListener;

    // 0 - ориентация ещё не определена (значения 1 и 2 описаны у параметра orientation
    // в OrientationChangeListener)
    private int previousOrientation;

    /**
     * Starts at 0 and is updated only for known angles, so crossings are measured between
     * consecutive readable readings.
     */
    private int previousAngle;

    public OrientationManager(Context context)
    {
        super(context);
        this.context = context;
    }

    /**
     * After release the instance still holds its state. If it is enabled again, it reports nothing
     * until a new listener is set.
     */
    public void release()
    {
        orientationChangeListener = null;
        disable();
    }

    @Override
    public void onOrientationChanged(int angle)
    {
        // неизвестный угол не обрабатываем
        if(angle == ORIENTATION_UNKNOWN) return;

        if(previousOrientation == 0)
        {
            // Configuration.orientation uses the same 1 and 2 values as the listener. Because
            // previousAngle is still 0 here, a portrait seed with a first angle of 95 also passes
            // the landscape test below, so 1 and then 2 are reported in one call.
            previousOrientation = context.getResources().getConfiguration().orientation;
            if(orientationChangeListener != null && isAccelerometerRotationEnabled())
                orientationChangeListener.onOrientationChanged(previousOrientation);
        }

        if(previousOrientation == 2 // стоит ландшафт
           && (previousAngle > 10 && angle <= 10 // поворот от 90 к 0
                   || (previousAngle < 350 && previousAngle >= 270 && angle >= 350 // поворот от 270 к 0
                           ))
        )
        {
            //портретная
            if(orientationChangeListener != null &&
                    isAccelerometerRotationEnabled()) orientationChangeListener.onOrientationChanged(1);
            // The portrait band (angle ≤10 or ≥350) and the landscape bands (90–270, 181–280) do
            // not overlap, so once seeded a call switches at most once. Example: portrait,
            // previous 85, now 95 switches to landscape; then previous 95, now 5 switches back to
            // portrait.
            previousOrientation = 1;
        }
        if(previousOrientation == 1 // стоит портрет
           && (previousAngle < 90 && angle >= 90 && angle <= 270 //поворот от 90 к 270
                   || previousAngle > 280 && angle <= 280 && angle > 180)
        )
        //ландшафтная
        {
            if(orientationChangeListener != null &&
                    isAccelerometerRotationEnabled()) orientationChangeListener.onOrientationChanged(2);
            previousOrientation = 2;
        }

        previousAngle = angle;
    }

    /**
     * An absent setting defaults to 0, which means off. Any exception also counts as off, which
     * silences events without changing tracked state.
     */
    private boolean isAccelerometerRotationEnabled()
    {
        try
        {
            return Settings.System.getInt(context.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public void setOrientationChangedListener(OrientationChangeListener orientationChangeListener)
    {
        this.orientationChangeListener = orientationChangeListener;
    }

    /*
     * Interface for notify user about changing orientaion
     */
    public interface OrientationChangeListener
    {
        /**
         * @param orientation = 1 (portrait), = 2 (landscape)
         */
        void onOrientationChanged(int orientation);
    }
}
