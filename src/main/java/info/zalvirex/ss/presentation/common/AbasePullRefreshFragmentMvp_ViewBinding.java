/*
 * Binds and releases the pull-refresh fragment's swipe layout: the constructor looks up
 * swipeToRefresh in the given view and leaves the field null if it is absent. unbind clears both
 * that field and the target.
 */
package info.zalvirex.ss.presentation.common;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalvirex.ss.R;

public class AbasePullRefreshFragmentMvp_ViewBinding implements Unbinder {
    private AbasePullRefreshFragmentMvp target;

    public AbasePullRefreshFragmentMvp_ViewBinding(AbasePullRefreshFragmentMvp target, View source) {
        this.target = target;

        target.swipeToRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AbasePullRefreshFragmentMvp target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToRefreshLayout = null;
    }
}
