/*
 * Base list screen for activities: onCreate wires the bound recycler view to an empty placeholder,
 * a layout manager and an adapter supplied by the subclass, and registers the activity as the
 * pull-to-refresh listener when the layout has one. The IListView methods then pass data changes
 * straight to that adapter and toggle the refresh spinner.
 */
package info.zalvirex.ss.presentation.common;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import info.zalvirex.ss.R;

import java.util.List;

public abstract class ABaseListActivity<D, VH extends RecyclerView.ViewHolder> extends AActivityForResult implements SwipeRefreshLayout.OnRefreshListener, IListView<D> {

    @BindView(R.id.recycler)
    protected EmptyRecyclerView recyclerView;
    @BindView(R.id.swipeToRefresh)
    protected SwipeRefreshLayout swipeToRefreshLayout;
    @BindView(R.id.empty)
    protected FrameLayout emptyView;
    protected AListAdapter<D, VH> adapter;
    private RecyclerView.OnScrollListener scrollListener;

    protected abstract RecyclerView.LayoutManager initLayoutManager();

    protected abstract AListAdapter<D, VH> initAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty placeholder is attached before the adapter so it can show while the list holds
        // no items.
        recyclerView.setEmptyView(emptyView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(initLayoutManager());
        adapter = initAdapter();
        recyclerView.setAdapter(adapter);
        // The swipe layout is bound as optional, so layouts without it skip refresh handling here
        // and in both refreshing methods.
        if (swipeToRefreshLayout != null) {
            swipeToRefreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void setData(List<D> dataList) {
        adapter.setData(dataList);
    }

    @Override
    public void addData(List<D> dataList) {
        adapter.add2End(dataList);
    }

    @Override
    public void removeItem(D item) {
        int position = adapter.getPositionByItem(item);
        // -1 means the adapter does not hold the item; the miss is logged and the list is left
        // unchanged.
        if (position == -1) {
            Log.e(tag, "removeItem: Not found");
            return;
        }
        adapter.remove(position);
    }

    @Override
    public void clearData() {
        adapter.clearData();
    }

    @Override
    public void stopRefreshing() {
        if (swipeToRefreshLayout != null) {
            swipeToRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void startRefreshing() {
        if (swipeToRefreshLayout != null) {
            swipeToRefreshLayout.setRefreshing(true);
        }
    }
}
