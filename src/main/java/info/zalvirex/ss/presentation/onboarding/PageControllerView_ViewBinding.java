/*
 * Binds the page indicator inside PageControllerView with ButterKnife, and the one-argument
 * constructor uses the view itself as the lookup root. unbind clears the field and throws if it is
 * called a second time.
 */
package info.zalvirex.ss.presentation.onboarding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalvirex.ss.R;

public class PageControllerView_ViewBinding implements Unbinder {
  private PageControllerView target;

  public PageControllerView_ViewBinding(PageControllerView target) {
    this(target, target);
  }

  public PageControllerView_ViewBinding(PageControllerView target, View source) {
    this.target = target;

    // Throws an exception that names the field if the layout lacks the indicator or the view has
    // another type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicatorView.class);
  }

  @Override
  public void unbind() {
    PageControllerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
  }
}
