/*
 * Fills and clears NotifyEventIconSwitcher's two bound child views: the constructor looks them up
 * by id, and unbind nulls them and drops the target.
 */
package info.zalvirex.ss.presentation.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalvirex.ss.R;

public class NotifyEventIconSwitcher_ViewBinding implements Unbinder {
    private NotifyEventIconSwitcher target;

    public NotifyEventIconSwitcher_ViewBinding(NotifyEventIconSwitcher target) {
        // The view is its own source, so the ids are searched within its own hierarchy.
        this(target, target);
    }

    public NotifyEventIconSwitcher_ViewBinding(NotifyEventIconSwitcher target, View source) {
        this.target = target;

        // Both lookups are required, so a layout that lacks either id, or gives it another view
        // type, fails here.
        target.flSwitcherRootView = Utils.findRequiredViewAsType(source, R.id.flSwitcherRootView, "field 'flSwitcherRootView'", FrameLayout.class);
        target.ivAlarmIcon = Utils.findRequiredViewAsType(source, R.id.ivAlarmIcon, "field 'ivAlarmIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        NotifyEventIconSwitcher target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flSwitcherRootView = null;
        target.ivAlarmIcon = null;
    }
}
