/*
 * Connects PermissionDialogActivity's field and click handlers to views in its layout, and removes
 * those links on unbind. The constructor finds tvDescription and both buttons in the source view,
 * throwing if any is missing, and attaches debouncing listeners that call onBtnAllowClick and
 * onBtnDisAllowClick. unbind clears the target reference, the field and both listeners, then lets
 * the parent binding clear its own views.
 */
package info.zalvirex.ss.presentation.permissions;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseActivity_ViewBinding;

public class PermissionDialogActivity_ViewBinding extends ABaseActivity_ViewBinding {
  private PermissionDialogActivity target;

  private View btnAllowView;
  private View btnDisAllowView;

  public PermissionDialogActivity_ViewBinding(PermissionDialogActivity target) {
    // Uses the activity window's decor view as the root that is searched for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public PermissionDialogActivity_ViewBinding(final PermissionDialogActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnAllow, "method 'onBtnAllowClick'");
    btnAllowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnAllowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDisAllow, "method 'onBtnDisAllowClick'");
    btnDisAllowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnDisAllowClick();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionDialogActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;

    // Removing each listener releases the anonymous class that holds the target activity.
    btnAllowView.setOnClickListener(null);
    btnAllowView = null;
    btnDisAllowView.setOnClickListener(null);
    btnDisAllowView = null;

    super.unbind();
  }
}
