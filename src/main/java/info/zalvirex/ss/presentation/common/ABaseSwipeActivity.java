/*
 * Base activity with a required pull-to-refresh layout; onCreate registers the activity as its
 * refresh listener after the superclass has run.
 */
package info.zalvirex.ss.presentation.common;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import info.zalvirex.ss.R;

public abstract class ABaseSwipeActivity extends ABaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeToRefresh)
    protected SwipeRefreshLayout swipeToRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is expected to be bound by the time the superclass's onCreate returns; before
        // that the field is still null.
        swipeToRefreshLayout.setOnRefreshListener(this);
    }
}
