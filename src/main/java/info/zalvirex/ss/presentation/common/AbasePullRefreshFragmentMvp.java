/*
 * Fragment base that makes itself the refresh listener of an optional swipe-to-refresh layout,
 * leaves onRefresh to subclasses, and lets callers start or stop the spinner.
 */
package info.zalvirex.ss.presentation.common;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import info.zalvirex.ss.R;

public abstract class AbasePullRefreshFragmentMvp extends ABaseFragmentMvp implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeToRefresh)
    protected SwipeRefreshLayout swipeToRefreshLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is bound optionally, so screens without it skip this wiring and every spinner
        // call does nothing.
        if (swipeToRefreshLayout != null)
            swipeToRefreshLayout.setOnRefreshListener(this);
    }

    public void stopRefreshing() {
        if(swipeToRefreshLayout!=null)
            swipeToRefreshLayout.setRefreshing(false);
    }
    public void startRefreshing() {
        if(swipeToRefreshLayout!=null)
            swipeToRefreshLayout.setRefreshing(true);
    }
}
