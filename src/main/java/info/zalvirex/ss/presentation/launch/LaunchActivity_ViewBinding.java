/*
 * Connects LaunchActivity's ten view fields to views in its layout, after the base binding has
 * handled the inherited fields. unbind reverses this by clearing the fields and then the base
 * bindings.
 */
package info.zalvirex.ss.presentation.launch;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseActivity_ViewBinding;

public class LaunchActivity_ViewBinding extends ABaseActivity_ViewBinding {
  private LaunchActivity target;

  public LaunchActivity_ViewBinding(LaunchActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is missing or the view has
    // a different type. Layout edits must therefore keep all ten ids and their view classes.
    target.ripple = Utils.findRequiredViewAsType(source, R.id.ripple, "field 'ripple'", ShapeRipple.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.llState, "field 'llState'", LinearLayout.class);
    target.tvCurrentOperation = Utils.findRequiredViewAsType(source, R.id.tvCurrentOperation, "field 'tvCurrentOperation'", TextView.class);
    target.flSkip = Utils.findRequiredViewAsType(source, R.id.flSkip, "field 'flSkip'", FrameLayout.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.frRoot = Utils.findRequiredViewAsType(source, R.id.frRoot, "field 'frRoot'", FrameLayout.class);
    target.rlVKKuzbassBanner = Utils.findRequiredViewAsType(source, R.id.rlVKKuzbassBanner, "field 'rlVKKuzbassBanner'", RelativeLayout.class);
    target.pbLoadingProgress = Utils.findRequiredViewAsType(source, R.id.pbLoadingProgress, "field 'pbLoadingProgress'", ProgressBar.class);
    target.tvVkKuzbassLink = Utils.findRequiredViewAsType(source, R.id.tvVkKuzbassLink, "field 'tvVkKuzbassLink'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ripple = null;
    target.llState = null;
    target.tvCurrentOperation = null;
    target.flSkip = null;
    target.btnAction = null;
    target.frRoot = null;
    target.rlVKKuzbassBanner = null;
    target.pbLoadingProgress = null;
    target.tvVkKuzbassLink = null;
    target.ivClose = null;

    super.unbind();
  }
}
