/*
 * Binds the list activity's recycler, optional swipe layout and empty view on top of the toolbar
 * bound by the parent binding; unbind clears these fields and then lets the parent clear the
 * toolbar.
 */
package info.zalvirex.ss.presentation.common;

import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import info.zalvirex.ss.R;

public class ABaseListActivity_ViewBinding extends ABaseActivity_ViewBinding {
    private ABaseListActivity target;

    public ABaseListActivity_ViewBinding(ABaseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ABaseListActivity_ViewBinding(ABaseListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", EmptyRecyclerView.class);
        // Only the swipe layout is optional; a missing recycler or empty view makes binding throw.
        target.swipeToRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ABaseListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeToRefreshLayout = null;
        target.emptyView = null;

        // Parent fields are cleared last, and the parent keeps its own target, so its own
        // second-unbind check still works.
        super.unbind();
    }
}
