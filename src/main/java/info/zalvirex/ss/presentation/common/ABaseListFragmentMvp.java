/*
 * Base list fragment with paging on scroll: onViewCreated wires the recycler to an empty view, a
 * layout manager and an adapter supplied by the subclass, then adds a scroll listener. On each
 * scroll the listener reports the first visible item, and on a downward scroll near the end calls
 * onScrollDown. onScrollDown closes the isDoScrollDown gate so only one page request fires at a
 * time, and addData reopens it once the new page arrives.
 */
package info.zalvirex.ss.presentation.common;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import info.zalvirex.ss.R;

import java.util.List;

public abstract class ABaseListFragmentMvp<D, VH extends RecyclerView.ViewHolder> extends AbasePullRefreshFragmentMvp {

    @BindView(R.id.recycler)
    protected EmptyRecyclerView recyclerView;
    @BindView(R.id.empty)
    protected FrameLayout emptyView;
    protected AListAdapter<D, VH> adapter;
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Paging gate: true while another near-end scroll may request a page, false while a request is
     * pending.
     */
    protected boolean isDoScrollDown = true;

    protected abstract RecyclerView.LayoutManager initLayoutManager();

    protected abstract AListAdapter<D, VH> initAdapter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setEmptyView(emptyView);
        recyclerView.setHasFixedSize(true);
        // Kept in a field because the scroll listener reads its child and item counts.
        layoutManager = initLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        adapter = initAdapter();
        recyclerView.setAdapter(adapter);
        initListeners();
    }

    protected void initListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleItem = getFirstVisibleItemPosition();

                List<D> data = adapter.getData();
                if (data != null && data.size() > 0) {
                    // Called with the first visible item on every scroll event, in either
                    // direction.
                    onFirstVisible(data.get(firstVisibleItem));
                }

                if (!isDoScrollDown)
                    return;

                // Request the next page when scrolling down near the end of the list
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    // Example: first visible 10, 5 children on screen, 17 items in total gives 15
                    // >= 15, so the next page is requested two items before the end.
                    if (firstVisibleItem + visibleItemCount >= totalItemCount - 2) {
                        onScrollDown();
                    }
                }
            }
        });
    }

    protected int getFirstVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            return linearLayoutManager.findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) layoutManager;
            // A staggered grid reports one first position per span; the first span's value is
            // used.
            int[] positions = staggeredManager.findFirstVisibleItemPositions(null);
            if (positions != null && positions.length > 0) {
                return positions[0];
            }
        }
        // Any other layout manager, or an empty position array, falls back to position 0.
        return 0;
    }

    public void clearData() {
        adapter.clearData();
    }

    public void addData(List<D> dataList) {
        adapter.add2End(dataList);
        // Appending a page reopens the gate so the next near-end scroll can request another page;
        // setData does not reopen it.
        releaseScroll();
    }

    public void setData(List<D> dataList) {
        adapter.setData(dataList);
    }

    public void removeItem(D item) {
        int position = adapter.getPositionByItem(item);
        if (position == -1) {
            Log.e(tag, "removeItem: Not found");
            return;
        }
        adapter.remove(position);
    }

    protected void onScrollDown() {
        // Subclasses that override this to load a page should call super so the gate closes and
        // repeated scroll events do not request the same page again.
        isDoScrollDown = false;
    }

    protected void releaseScroll() {
        isDoScrollDown = true;
    }

    protected void onFirstVisible(D item){ }
}
