/*
 * Binds the swipe-to-refresh layout and the app bar of FriendProfileActivity after the base
 * profile bindings are made, and clears them on unbind. The one-argument constructor searches the
 * window's decor view. Each lookup throws if the view is missing or has the wrong type.
 */
package info.zalvirex.ss.presentation.user.friend_profile;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.user.base.ABaseUserProfileActivity_ViewBinding;

@SuppressWarnings("ALL")
public class FriendProfileActivity_ViewBinding extends ABaseUserProfileActivity_ViewBinding {
  private FriendProfileActivity target;

  public FriendProfileActivity_ViewBinding(FriendProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendProfileActivity_ViewBinding(FriendProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    FriendProfileActivity target = this.target;
    // A second unbind throws instead of running again. This class's fields are cleared before the
    // base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToRefresh = null;
    target.appBarLayout = null;

    super.unbind();
  }
}
