/*
 * Adds the refresh icon to the base row bindings. The constructor binds the base views through
 * super first, then binds ivUpdateBalance. unbind clears its own field before delegating, and each
 * class keeps its own target, so both levels catch a repeated unbind.
 */
package info.zalvirex.ss.presentation.user.self_profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import info.zalvirex.ss.R;

public class ProfilePayBalanceView_ViewBinding extends ABaseProfilePayItemView_ViewBinding {
  private ProfilePayBalanceView target;

  public ProfilePayBalanceView_ViewBinding(ProfilePayBalanceView target) {
    this(target, target);
  }

  public ProfilePayBalanceView_ViewBinding(ProfilePayBalanceView target, View source) {
    super(target, source);
    this.target = target;

    target.ivUpdateBalance = Utils.findRequiredViewAsType(source, R.id.ivUpdateBalance, "field 'ivUpdateBalance'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfilePayBalanceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.ivUpdateBalance = null;

    super.unbind();
  }
}
