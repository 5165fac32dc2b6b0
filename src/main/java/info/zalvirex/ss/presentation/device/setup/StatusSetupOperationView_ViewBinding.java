/*
 * Finds the three child views of a StatusSetupOperationView by id, stores them in its fields, and
 * clears those fields again on unbind; a missing view or a wrong type fails at bind time.
 */
package info.zalvirex.ss.presentation.device.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalvirex.ss.R;

public class StatusSetupOperationView_ViewBinding implements Unbinder {
  private StatusSetupOperationView target;

  public StatusSetupOperationView_ViewBinding(StatusSetupOperationView target) {
    // The view serves as its own search root.
    this(target, target);
  }

  public StatusSetupOperationView_ViewBinding(StatusSetupOperationView target, View source) {
    this.target = target;

    target.flSwitcherRootView = Utils.findRequiredViewAsType(source, R.id.flSwitcherRootView, "field 'flSwitcherRootView'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvStatusOperation = Utils.findRequiredViewAsType(source, R.id.tvStatusOperation, "field 'tvStatusOperation'", TextView.class);
  }

  @Override
  public void unbind() {
    StatusSetupOperationView target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSwitcherRootView = null;
    target.ivStatus = null;
    target.tvStatusOperation = null;
  }
}
