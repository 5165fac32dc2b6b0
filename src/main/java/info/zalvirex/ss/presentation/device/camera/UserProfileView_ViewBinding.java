/*
 * Looks up UserProfileView's five child views and clears them on unbind; this view has no click
 * bindings.
 */
package info.zalvirex.ss.presentation.device.camera;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import info.zalvirex.ss.R;

public class UserProfileView_ViewBinding implements Unbinder {
  private UserProfileView target;

  /**
   * Looks the children up inside the target view itself.
   */
  public UserProfileView_ViewBinding(UserProfileView target) {
    this(target, target);
  }

  public UserProfileView_ViewBinding(UserProfileView target, View source) {
    this.target = target;

    // Each view is required with the given class; a missing id or a wrong type fails during
    // construction.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.flStatusIsHome = Utils.findRequiredViewAsType(source, R.id.flStatusIsHome, "field 'flStatusIsHome'", FrameLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvLastEventTime = Utils.findRequiredViewAsType(source, R.id.tvLastEventTime, "field 'tvLastEventTime'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    UserProfileView target = this.target;
    // Nulling target first makes a second unbind throw rather than clear again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.flStatusIsHome = null;
    target.tvStatus = null;
    target.tvLastEventTime = null;
    target.profileImage = null;
  }
}
