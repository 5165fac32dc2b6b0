/*
 * Butter Knife binding for SmsCodeFragment. The constructor finds the fragment's five views in
 * source by id, each required and checked for type. unbind clears those fields and makes the
 * binding unusable.
 */
package info.zalvirex.ss.presentation.auth.v1;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.eac.calendarview.R;
import com.rallerel.eac.splitcharsview.SplitCharsView;

public class SmsCodeFragment_ViewBinding implements Unbinder {
  private SmsCodeFragment target;

  public SmsCodeFragment_ViewBinding(SmsCodeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type; the quoted field
    // name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, info.zalvirex.ss.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStatusCode = Utils.findRequiredViewAsType(source, info.zalvirex.ss.R.id.tvStatusCode, "field 'tvStatusCode'", TextView.class);
    target.scvSmsCode = Utils.findRequiredViewAsType(source, info.zalvirex.ss.R.id.scvSmsCode, "field 'scvSmsCode'", SplitCharsView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnApply, "field 'btnContinue'", Button.class);
    target.pbWaitSms = Utils.findRequiredViewAsType(source, info.zalvirex.ss.R.id.pbWaitSms, "field 'pbWaitSms'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SmsCodeFragment target = this.target;
    // unbind works once: target is cleared, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the fragment's references to views from the destroyed
    // layout.
    target.tvTitle = null;
    target.tvStatusCode = null;
    target.scvSmsCode = null;
    target.btnContinue = null;
    target.pbWaitSms = null;
  }
}
