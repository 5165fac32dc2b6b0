/*
 * Binds the swipe activity's refresh layout on top of the toolbar bound by the parent binding;
 * unbind clears it and then calls the parent's unbind, so a second call throws.
 */
package info.zalvirex.ss.presentation.common;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import info.zalvirex.ss.R;

public class ABaseSwipeActivity_ViewBinding extends ABaseActivity_ViewBinding {

    private ABaseSwipeActivity target;

    public ABaseSwipeActivity_ViewBinding(ABaseSwipeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ABaseSwipeActivity_ViewBinding(ABaseSwipeActivity target, View source) {
        super(target, source);
        this.target = target;

        // Required here, unlike in the list activity binding: a layout without this view makes
        // binding throw.
        target.swipeToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ABaseSwipeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToRefreshLayout = null;

        super.unbind();
    }
}
