/*
 * Looks up the title, description and icon views of an ABaseProfilePayItemView by id and stores
 * them in its fields, and unbind clears them again. The one-argument constructor searches inside
 * the target view itself.
 */
package info.zalvirex.ss.presentation.user.self_profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalvirex.ss.R;

public class ABaseProfilePayItemView_ViewBinding implements Unbinder {
  private ABaseProfilePayItemView target;

  public ABaseProfilePayItemView_ViewBinding(ABaseProfilePayItemView target) {
    this(target, target);
  }

  public ABaseProfilePayItemView_ViewBinding(ABaseProfilePayItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or has another view type,
    // so the layout must contain all three views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ABaseProfilePayItemView target = this.target;
    // unbind nulls target before clearing, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.ivIcon = null;
  }
}
