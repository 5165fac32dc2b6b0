/*
 * Connects PermissionsActivity to its layout with ButterKnife. The constructor looks up the
 * warning panel and four clickable views, stores the panel in the activity, and attaches click
 * listeners that call the matching activity methods. It keeps each view so that unbind can later
 * detach its listener. The base class binding runs first in the constructor and last in unbind.
 */
package info.zalvirex.ss.presentation.permissions;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseActivity_ViewBinding;

public class PermissionsActivity_ViewBinding extends ABaseActivity_ViewBinding {
  private PermissionsActivity target;

  private View btnSettingsView;

  private View containerView;

  private View btnAllowView;

  private View btnDisAllowView;

  public PermissionsActivity_ViewBinding(PermissionsActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PermissionsActivity_ViewBinding(final PermissionsActivity target, View source) {
    super(target, source);

    this.target = target;

    // The findRequired lookups throw when an id is absent from the layout, so each of these views
    // must exist. The string names the field or method in that error.
    target.flWarningPermissions = Utils.findRequiredViewAsType(source, R.id.flWarningPermissions, "field 'flWarningPermissions'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSettings, "method 'onSettingsBtnClick'");
    btnSettingsView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsBtnClick();
      }
    });
    view = Utils.findRequiredView(source, com.rallerel.eac.calendarview.R.id.container, "method 'onContainerClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAllow, "method 'onBtnAllowClicked'");
    btnAllowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAllowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDisAllow, "method 'onBtnDisAllowClicked'");
    btnDisAllowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDisAllowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionsActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flWarningPermissions = null;

    btnSettingsView.setOnClickListener(null);
    btnSettingsView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    btnAllowView.setOnClickListener(null);
    btnAllowView = null;
    btnDisAllowView.setOnClickListener(null);
    btnDisAllowView = null;

    super.unbind();
  }
}
