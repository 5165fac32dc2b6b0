/*
 * Connects UserItemView's fields to the child views of its layout and later releases them. The
 * constructor looks up each view by id and assigns it. unbind nulls every field and can run only
 * once.
 */
package info.zalvirex.ss.presentation.device.camera.user_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.NotifyEventIconSwitcher;

public class UserItemView_ViewBinding implements Unbinder {
  private UserItemView target;

  public UserItemView_ViewBinding(UserItemView target) {
    // Uses the item view itself as the root to search for child views.
    this(target, target);
  }

  public UserItemView_ViewBinding(UserItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type, so a mismatched layout fails here at binding time.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.neisView, "field 'statusImage'", NotifyEventIconSwitcher.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    target.ivDeleteUser = Utils.findRequiredViewAsType(source, R.id.ivDeleteUser, "field 'ivDeleteUser'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserItemView target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.statusImage = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.ivDeleteUser = null;
  }
}
