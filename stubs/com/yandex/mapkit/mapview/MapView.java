// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.Map;

import java.util.Locale;

/**
 * Plain stand-in for Yandex MapKit's map view (native, not served): no tiles, a plain placeholder
 * with a cross at the camera target and its coordinates. Unless made noninteractive, dragging it
 * moves the camera as a gesture.
 */
public class MapView extends View {
    private final Map map = new Map(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean noninteractive;
    private float lastX;
    private float lastY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFDDE8D0);
        paint.setColor(0xFF37474F);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public Map getMap() {
        return map;
    }

    /**
     * Both this and onStop do nothing in this stub, unlike MapKit's MapView, where these calls,
     * made from the activity's own onStart and onStop, start and stop the map's rendering.
     */
    public void onStart() {
    }

    public void onStop() {
    }

    public void setNoninteractive(boolean noninteractive) {
        this.noninteractive = noninteractive;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float arm = 12 * getResources().getDisplayMetrics().density;
        canvas.drawLine(x - arm, y, x + arm, y, paint);
        canvas.drawLine(x, y - arm, x, y + arm, paint);
        CameraPosition position = map.getCameraPosition();
        canvas.drawText(String.format(Locale.US, "%.5f, %.5f", position.getTarget().getLatitude(),
                position.getTarget().getLongitude()), x, y + 3 * arm, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (noninteractive) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // a 256-pixel world at zoom 0, twice as wide at each zoom level
            CameraPosition position = map.getCameraPosition();
            double degreesPerPixel = 360 / (256 * Math.pow(2, position.getZoom()));
            Point target = position.getTarget();
            Point moved = new Point(
                    Math.max(-85, Math.min(85, target.getLatitude() + (event.getY() - lastY) * degreesPerPixel)),
                    target.getLongitude() - (event.getX() - lastX) * degreesPerPixel);
            map.move(new CameraPosition(moved, position.getZoom(), 0, 0), CameraUpdateSource.GESTURES,
                    action == MotionEvent.ACTION_UP);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
