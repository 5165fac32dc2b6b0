/*
 * Binds the two views of InviteUserActivity. The constructors look up metPhone and btnEnterPhone
 * under the given root, which defaults to the window's decor view, after the base binding has run;
 * unbind clears both fields.
 */
package info.zalvirex.ss.presentation.device.camera.invite_user;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.rallerel.eac.eacmaskededittext.MaskedEditText;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseActivity_ViewBinding;

public class InviteUserActivity_ViewBinding extends ABaseActivity_ViewBinding {
  private InviteUserActivity target;

  public InviteUserActivity_ViewBinding(InviteUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteUserActivity_ViewBinding(InviteUserActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.metPhone = Utils.findRequiredViewAsType(source, R.id.metPhone, "field 'metPhone'", MaskedEditText.class);
    target.btnEnterPhone = Utils.findRequiredViewAsType(source, R.id.btnEnterPhone, "field 'btnEnterPhone'", Button.class);
  }

  @Override
  public void unbind() {
    InviteUserActivity target = this.target;
    // unbind works only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metPhone = null;
    target.btnEnterPhone = null;

    super.unbind();
  }
}
