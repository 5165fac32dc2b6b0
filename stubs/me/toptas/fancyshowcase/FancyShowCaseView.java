// Working replacement of FancyShowCaseView (not served).
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

/**
 * Working replacement for FancyShowCaseView (not served): a tutorial step laid over the whole
 * activity, which it dims but for a pulsing circle around the focused view, with the step's own
 * layout on top. A tap on the overlay outside that layout's controls dismisses it; steps are
 * shown through FancyShowCaseQueue.
 */
public class FancyShowCaseView extends FrameLayout {
    private final Activity activity;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];
    private View focusView;
    private double focusCircleRadiusFactor = 1;
    private int focusAnimationMaxValue = 20;
    private int focusAnimationStep = 1;
    private int animationOffset;
    private int animationDirection = 1;
    private Runnable onDismissed;

    private FancyShowCaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(view -> {
            hide();
            if (onDismissed != null) {
                onDismissed.run();
            }
        });
    }

    /** Lays the step over the activity; onDismissed runs when the user dismisses it. */
    void show(Runnable onDismissed) {
        this.onDismissed = onDismissed;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(0xCC000000);
        if (focusView != null) {
            focusView.getLocationInWindow(location);
            float x = location[0] + focusView.getWidth() / 2f;
            float y = location[1] + focusView.getHeight() / 2f;
            getLocationInWindow(location);
            float radius = (float) (Math.max(focusView.getWidth(), focusView.getHeight()) / 2f * focusCircleRadiusFactor);
            canvas.drawCircle(x - location[0], y - location[1], radius + animationOffset, clearPaint);
            // the circle grows by the step each frame up to the maximum, then shrinks back
            animationOffset += focusAnimationStep * animationDirection;
            if (animationOffset >= focusAnimationMaxValue || animationOffset <= 0) {
                animationDirection = -animationDirection;
            }
            postInvalidateOnAnimation();
        }
        canvas.restoreToCount(layer);
        super.dispatchDraw(canvas);
    }

    public static class Builder {
        private final FancyShowCaseView view;

        public Builder(Activity activity) {
            view = new FancyShowCaseView(activity);
        }

        public Builder focusOn(View focusView) {
            view.focusView = focusView;
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            View custom = LayoutInflater.from(view.activity).inflate(layoutResource, view, false);
            view.addView(custom);
            if (listener != null) {
                listener.onViewInflated(custom);
            }
            return this;
        }

        public Builder focusCircleRadiusFactor(double factor) {
            view.focusCircleRadiusFactor = factor;
            return this;
        }

        public Builder focusAnimationMaxValue(int maxValue) {
            view.focusAnimationMaxValue = maxValue;
            return this;
        }

        public Builder focusAnimationStep(int step) {
            view.focusAnimationStep = step;
            return this;
        }

        public FancyShowCaseView build() {
            return view;
        }
    }
}
