/*
 * Looks up SwitchNotificationView's title and thumb from a source view and routes title clicks to
 * onClicked; unbind clears everything once.
 */
package info.zalvirex.ss.presentation.device.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.zalvirex.ss.R;

public class SwitchNotificationView_ViewBinding implements Unbinder {
  private SwitchNotificationView target;

  /**
   * Holds the title view so unbind can remove its click listener.
   */
  private View view2131296941;

  public SwitchNotificationView_ViewBinding(SwitchNotificationView target) {
    this(target, target);
  }

  /**
   * Both views are required; a missing id or a wrong type fails here.
   */
  public SwitchNotificationView_ViewBinding(final SwitchNotificationView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onClicked'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view2131296941 = view;
    // A debounced click handler that forwards to onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
  }

  @Override
  public void unbind() {
    SwitchNotificationView target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivThumb = null;

    view2131296941.setOnClickListener(null);
    view2131296941 = null;
  }
}
