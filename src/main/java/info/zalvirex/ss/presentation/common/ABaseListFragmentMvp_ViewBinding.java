/*
 * Binds the list fragment's required recycler and empty view on top of the views bound by the
 * parent pull-to-refresh binding; unbind clears them and then calls the parent's unbind.
 */
package info.zalvirex.ss.presentation.common;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import info.zalvirex.ss.R;

public class ABaseListFragmentMvp_ViewBinding extends AbasePullRefreshFragmentMvp_ViewBinding {

    private ABaseListFragmentMvp target;

    public ABaseListFragmentMvp_ViewBinding(ABaseListFragmentMvp target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", EmptyRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ABaseListFragmentMvp target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;

        // The parent unbinds after these fields are cleared and throws on its own if its bindings
        // are already gone.
        super.unbind();
    }
}
