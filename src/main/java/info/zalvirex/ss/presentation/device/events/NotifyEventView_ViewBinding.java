/*
 * Butter Knife binding for NotifyEventView. The constructor looks up each annotated child view by
 * id in the source view and writes it into the target's non-private fields, and unbind clears
 * those fields again. The one-argument constructor uses the view itself as the lookup root.
 */
package info.zalvirex.ss.presentation.device.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.NotifyEventIconSwitcher;

public class NotifyEventView_ViewBinding implements Unbinder {
  private NotifyEventView target;

  public NotifyEventView_ViewBinding(NotifyEventView target) {
    this(target, target);
  }

  public NotifyEventView_ViewBinding(NotifyEventView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type, so the layout ids and the field types must stay in step.
    target.tvAlarmTime = Utils.findRequiredViewAsType(source, R.id.tvAlarmTime, "field 'tvAlarmTime'", TextView.class);
    target.ivEventUserImage = Utils.findRequiredViewAsType(source, R.id.ivEventUserImage, "field 'ivEventUserImage'", ImageView.class);
    target.neisView = Utils.findRequiredViewAsType(source, R.id.neisView, "field 'neisView'", NotifyEventIconSwitcher.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tvEventTitle, "field 'tvEventTitle'", TextView.class);
    target.tvEventSubTitle = Utils.findRequiredViewAsType(source, R.id.tvEventSubTitle, "field 'tvEventSubTitle'", TextView.class);
    target.llTopPoints = Utils.findRequiredViewAsType(source, R.id.llTopPoints, "field 'llTopPoints'", LinearLayout.class);
    target.llBottomPoints = Utils.findRequiredViewAsType(source, R.id.llBottomPoints, "field 'llBottomPoints'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotifyEventView target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlarmTime = null;
    target.ivEventUserImage = null;
    target.neisView = null;
    target.tvEventTitle = null;
    target.tvEventSubTitle = null;
    target.llTopPoints = null;
    target.llBottomPoints = null;
  }
}
