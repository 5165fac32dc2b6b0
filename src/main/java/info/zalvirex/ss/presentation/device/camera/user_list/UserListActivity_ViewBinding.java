/*
 * Binds the user list activity. The parent binding handles the list views, and this class routes
 * the invite button's click to onInviteClicked. unbind removes that listener before the parent
 * unbinds.
 */
package info.zalvirex.ss.presentation.device.camera.user_list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseListActivity_ViewBinding;

/**
 * Binds the list views through the base binding and wires the invite button.
 */
public class UserListActivity_ViewBinding extends ABaseListActivity_ViewBinding {
  private UserListActivity target;

  private View btnInvite;

  public UserListActivity_ViewBinding(UserListActivity target) {
    // Without a source view the whole window's decor view is searched, so the invite button can
    // sit anywhere in the activity.
    this(target, target.getWindow().getDecorView());
  }

  public UserListActivity_ViewBinding(final UserListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnInvite, "method 'onInviteClicked'");
    btnInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of touching the already nulled button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnInvite.setOnClickListener(null);
    btnInvite = null;

    super.unbind();
  }
}
