/*
 * Binds OnboardingActivity's views with ButterKnife. The constructor finds the page controller,
 * the pager and the continue button in the given root view and casts each one to its field type.
 * It also attaches a debounced click listener that calls onClickContinue. unbind reverses this by
 * clearing the fields and the listener, and it may run only once.
 */
package info.zalvirex.ss.presentation.onboarding;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.eac.calendarview.R;

import info.zalvirex.ss.presentation.common.ABaseActivity_ViewBinding;

public class OnboardingActivity_ViewBinding extends ABaseActivity_ViewBinding {
  private OnboardingActivity target;

  private View btnContinueView;

  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pcvOnboarding = Utils.findRequiredViewAsType(source, info.zalvirex.ss.R.id.pcvOnboarding, "field 'pcvOnboarding'", PageControllerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, info.zalvirex.ss.R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnContinue' and method 'onClickContinue'");
    target.btnContinue = Utils.castView(view, R.id.btnApply, "field 'btnContinue'", Button.class);
    // Kept so that unbind can remove the click listener after the activity's field has been
    // cleared.
    btnContinueView = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickContinue();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pcvOnboarding = null;
    target.viewpager = null;
    target.btnContinue = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;

    super.unbind();
  }
}
