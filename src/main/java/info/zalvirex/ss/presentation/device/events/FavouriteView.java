/*
 * Shows a favourite state as an icon and a checked box, and on request flashes an overlay message
 * that fades in and out. The constructor reads the initial state from the styleable attributes and
 * applies it through setFavourite without animation. setFavourite touches the bound child views,
 * so they must already be in place when the superclass constructor returns. A new animated call
 * first ends any running fade.
 */
package info.zalvirex.ss.presentation.device.events;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseView;
import info.zalvirex.ss.presentation.common.Layout;

@Layout(R.layout.view_favourite)
public class FavouriteView extends ABaseView {
  protected String tag = getClass().getSimpleName();

  @BindView(R.id.ivFavourite) ImageView ivFavourite;
  @BindView(R.id.flCustomToast) FrameLayout flCustomToast;
  @BindView(R.id.tvMessage) TextView tvMessage;
  @BindView(R.id.cbFavourite) protected CheckBox cbFavourite;

  private AnimatorSet toastAnimator;
  private boolean isFavourite;

  public FavouriteView(Context context) {
    this(context, null);
  }

  public FavouriteView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FavouriteView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // With null attrs, as the one-argument constructor passes, the array falls back to theme and
    // default values, so the state starts false.
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FavouriteView, defStyleAttr, 0);
    try {
      // first attribute of the FavouriteView styleable: initial favourite state
      boolean isFavourite = a.getBoolean(0, false);
      // Passing false for animate keeps the overlay message from flashing when the view is first
      // created.
      setFavourite(isFavourite, false);
    } finally {
      a.recycle();
    }
  }

  public boolean isFavourite() {
    return isFavourite;
  }

  public void setFavourite(boolean isFavourite, boolean animate) {
    this.isFavourite = isFavourite;

    Resources resources = getContext().getResources();
    // The defaults describe the not-favourite state; the branch below swaps both icon and message
    // for the favourite state.
    Drawable d = resources.getDrawable(R.drawable.ic_izbran);
    String message = resources.getString(R.string.message_info_event_favourite_delete);
    if (isFavourite) {
      d = resources.getDrawable(R.drawable.ic_filtr);
      message = resources.getString(R.string.message_info_event_favourite_add);
    }

    ivFavourite.setImageDrawable(d);
    cbFavourite.setChecked(isFavourite);

    if (animate) {
      tvMessage.setText(message);
      // Ending a running set before building a new one keeps two animators from driving alpha at
      // once; alpha is forced to 0 so the new fade starts hidden.
      if (toastAnimator != null && toastAnimator.isStarted()) {
        toastAnimator.end();
        flCustomToast.setAlpha(0);
      }
      toastAnimator = new AnimatorSet();
      ObjectAnimator a1 = ObjectAnimator.ofFloat(flCustomToast, "alpha", 0f, 1f);
      a1.setDuration(300);
      a1.setInterpolator(new AccelerateInterpolator());
      ObjectAnimator a2 = ObjectAnimator.ofFloat(flCustomToast, "alpha", 1f, 0f);
      a2.setDuration(300);
      // Played after a1 in sequence, so the overlay fades in over 0-300 ms, stays fully visible
      // until 1300 ms and is gone by 1600 ms.
      a2.setStartDelay(1000);
      a2.setInterpolator(new AccelerateInterpolator());
      toastAnimator.playSequentially(a1, a2);
      toastAnimator.start();
    }
  }
}
