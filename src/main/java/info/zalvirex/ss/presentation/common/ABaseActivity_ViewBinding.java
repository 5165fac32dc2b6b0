/*
 * Binds the optional toolbar field of an ABaseActivity, looking it up in a source view or, by
 * default, the window's decor view; unbind clears the field and the target, so a second unbind
 * throws.
 */
package info.zalvirex.ss.presentation.common;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalvirex.ss.R;

public class ABaseActivity_ViewBinding implements Unbinder {

    private ABaseActivity target;

    public ABaseActivity_ViewBinding(ABaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ABaseActivity_ViewBinding(ABaseActivity target, View source) {
        this.target = target;
        // Optional lookup, so layouts without a toolbar view leave the field null instead of
        // failing.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ABaseActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
    }
}
