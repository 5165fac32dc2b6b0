/*
 * Connects the five views of BugReportActivity's layout to its fields, and later disconnects them.
 * The one-argument constructor searches the window's decor view. The two-argument one searches any
 * given view after the base class has bound its own fields. unbind reverses the process: it clears
 * this class's fields before handing over to the base class. A second unbind fails.
 */
package info.zalvirex.ss.presentation.bugshaker;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseActivity_ViewBinding;

public class BugReportActivity_ViewBinding extends ABaseActivity_ViewBinding {
  private BugReportActivity target;

  public BugReportActivity_ViewBinding(BugReportActivity target) {
    // The decor view is the root of the whole window, so views are found anywhere in the content
    // set from the layout.
    this(target, target.getWindow().getDecorView());
  }

  public BugReportActivity_ViewBinding(BugReportActivity target, View source) {
    super(target, source);

    this.target = target;
    // findRequiredViewAsType throws if an id is missing or the view has the wrong type. A layout
    // without one of these five ids therefore fails when the binding is created, not later on use.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", TextView.class);
    target.tvCountCharacters = Utils.findRequiredViewAsType(source, R.id.tvCountCharacters, "field 'tvCountCharacters'", TextView.class);
    target.tvMaxCountCharacters = Utils.findRequiredViewAsType(source, R.id.tvMaxCountCharacters, "field 'tvMaxCountCharacters'", TextView.class);
  }

  @Override
  public void unbind() {
    BugReportActivity target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind hits this check and
    // throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etMessage = null;
    target.btnSend = null;
    target.tvCountCharacters = null;
    target.tvMaxCountCharacters = null;

    // The base class unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}
