/*
 * Connects PhoneAuthFragment's two view fields to views in an inflated layout. The constructor
 * looks up metPhone and btnEnterPhone by id with a required type, and unbind sets both fields to
 * null.
 */
package info.zalvirex.ss.presentation.auth.v1;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.eac.eacmaskededittext.MaskedEditText;

import info.zalvirex.ss.R;

public class PhoneAuthFragment_ViewBinding implements Unbinder {
  private PhoneAuthFragment target;

  public PhoneAuthFragment_ViewBinding(PhoneAuthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class.
    target.metPhone = Utils.findRequiredViewAsType(source, R.id.metPhone, "field 'metPhone'", MaskedEditText.class);
    target.btnEnterPhone = Utils.findRequiredViewAsType(source, R.id.btnEnterPhone, "field 'btnEnterPhone'", Button.class);
  }

  @Override
  public void unbind() {
    PhoneAuthFragment target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metPhone = null;
    target.btnEnterPhone = null;
  }
}
