/*
 * An animated on/off switch: the thumb rotates and slides while its background and the title text
 * fade between two colors, and then the thumb drawable is swapped and the listener is told.
 * setChecked stores the new state and animates only on a real change. A title click toggles the
 * switch, unless app notifications are off and a listener is set. The animations and the delayed
 * runnable outlive each call, so onStop cancels them.
 */
package info.zalvirex.ss.presentation.device.camera;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseView;
import info.zalvirex.ss.presentation.common.Layout;

@Layout(R.layout.switch_notification_view)
public class SwitchNotificationView extends ABaseView {

    /**
     * Length in milliseconds of a non-immediate switch, so the drawable swap lands halfway
     * through, at 125 ms.
     */
    private final static int DURATION_ANIMATION = 250;

    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Kept from the latest animation so onStop can cancel it; each animateThumbToCheckedState call
     * replaces it.
     */
    private ValueAnimator colorAnimation;
    private boolean isChecked;
    final Handler handler = new Handler();
    private OnCheckedChangeListener listener;
    private Runnable runnable;

    /**
     * Slide length of the thumb: 20 dp in pixels, for example 40 px on a screen of density 2.
     */
    private float distance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

    public SwitchNotificationView(Context context) {
        this(context, null, 0);
    }

    public SwitchNotificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchNotificationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwitchNotificationView, defStyle, 0);
        try {
            // The initial state comes from the first styleable attribute, default unchecked, and
            // is applied immediately with no listener call, so building the view never reports a
            // change.
            isChecked = a.getBoolean(0, false);
            animateThumbToCheckedState(isChecked, true, false);
        } finally {
            a.recycle();
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
        void onAppNotificationDisabled();
    }

    /**
     * Starts the thumb rotate-and-slide and the color fade together, then posts the drawable swap
     * and listener call at half the duration. Callers must set isChecked first, because the
     * listener reports the field and not newCheckedState.
     */
    public void animateThumbToCheckedState(final boolean newCheckedState, boolean immediate, final boolean useListener) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        // The defaults describe turning on: rotate from 180 to 0 degrees about the centre, slide
        // right by distance, and go from gray to the active color. The branch below reverses all
        // three.
        RotateAnimation animation1 = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        TranslateAnimation animation2 = new TranslateAnimation(0f, distance, 0f, 0f);
        int colorFrom = getResources().getColor(R.color.gray_100);
        int colorTo = getResources().getColor(R.color.btn_active);

        if (!newCheckedState) {
            animation1 = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation2 = new TranslateAnimation(distance, 0f, 0f, 0f);
            colorFrom = getResources().getColor(R.color.btn_active);
            colorTo = getResources().getColor(R.color.gray_100);
        }

        colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(final ValueAnimator animator) {
                // Skips frames once unbinding has cleared ivThumb; the cast below needs the thumb
                // background to be a GradientDrawable.
                if(ivThumb == null) return;
                ((GradientDrawable)ivThumb.getBackground()).setColor((Integer) animator.getAnimatedValue());
                tvTitle.setTextColor((Integer) animator.getAnimatedValue());
            }
        });

        // an immediate switch still runs a 1 ms animation so the final state is applied
        long duration = 1;
        if (immediate) {
            // An immediate switch holds the thumb at its end position instead of sliding: distance
            // when checked, 0 when not.
            float offset = newCheckedState ? distance : 0f;
            animation2 = new TranslateAnimation(offset, offset, 0f, 0f);
        } else {
            duration = DURATION_ANIMATION;
        }

        animation1.setDuration(duration);
        animation2.setInterpolator(new AccelerateInterpolator());
        animation2.setDuration(duration);

        animationSet.addAnimation(animation1);
        animationSet.addAnimation(animation2);
        colorAnimation.setDuration(duration);
        ivThumb.startAnimation(animationSet);
        colorAnimation.start();
        runnable = new Runnable() {

            @Override
            public void run() {
                if(ivThumb == null) return;
                final Drawable checkedDrawable = getResources().getDrawable(R.drawable.thumb_checked);
                final Drawable thumbDrawable = !newCheckedState ?
                        getResources().getDrawable(R.drawable.thumb_unchecked) : checkedDrawable;
                ivThumb.setImageDrawable(thumbDrawable);
                if (useListener && listener != null) {
                    listener.onCheckedChanged(isChecked());
                }
            }
        };

        // Half the duration: 250 gives a 125 ms delay, while the immediate 1 gives 0 by long
        // division, so the swap is queued with no delay.
        handler.postDelayed(runnable, duration / 2);
    }

    public void setListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(final boolean isChecked) {
        setChecked(isChecked, false);
    }

    public void setChecked(final boolean isChecked, final boolean immediate) {
        setChecked(isChecked, immediate, true);
    }

    public void setChecked(final boolean isChecked, final boolean immediate, boolean useListener) {
        // The same state does nothing: no animation and no listener call.
        if (this.isChecked == isChecked) {
            return;
        }
        this.isChecked = isChecked;

        animateThumbToCheckedState(isChecked, immediate, useListener);
    }

    @OnClick(R.id.tvTitle)
    public void onClicked(){
        // With notifications off and a listener set, the switch does not toggle; with no listener
        // it toggles anyway.
        boolean enabledNotifications = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        if (!enabledNotifications && listener != null) {
            listener.onAppNotificationDisabled();
        } else {
            setChecked(!isChecked());
        }
    }

    public void onStop() {
        // Stops the thumb animation, the color fade and the pending swap; only the runnable from
        // the latest call is removed.
        ivThumb.getAnimation().cancel();
        if (colorAnimation != null)
            colorAnimation.cancel();
        if (runnable != null)
            handler.removeCallbacks(runnable);
    }

}
