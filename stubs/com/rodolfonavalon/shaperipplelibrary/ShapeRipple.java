// Working replacement of ShapeRipple (not served).
package com.rodolfonavalon.shaperipplelibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.rodolfonavalon.shaperipplelibrary.model.Circle;

/**
 * Working replacement for ShapeRipple (not served): rings of the ripple shape grow from the
 * centre and fade out, one ripple duration each, three at a time; it runs from the start until
 * stopRipple, and again after startRipple.
 */
public class ShapeRipple extends View {
    private static final int RIPPLES = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Circle rippleShape = new Circle();
    private int rippleDuration = 1500;
    private boolean running = true;

    public ShapeRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setRippleShape(Circle rippleShape) {
        this.rippleShape = rippleShape;
        invalidate();
    }

    public void setRippleDuration(int millis) {
        rippleDuration = millis;
    }

    public void startRipple() {
        running = true;
        invalidate();
    }

    public void stopRipple() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < RIPPLES; i++) {
            float progress = ((now + (long) rippleDuration * i / RIPPLES) % rippleDuration) / (float) rippleDuration;
            paint.setColor(0x2196F3 | ((int) (255 * (1 - progress)) << 24));
            rippleShape.draw(canvas, getWidth() / 2f, getHeight() / 2f, maxRadius * progress, paint);
        }
        postInvalidateOnAnimation();
    }
}
