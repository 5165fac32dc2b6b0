package info.zalvirex.ss.presentation.device.events;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Pages the event list: asks for more items when the last visible row comes within VISIBLE_THRESHOLD
 * rows of the end, unless a page is loading or the last one has arrived. It also reports when the
 * list starts and stops moving. The list's layout manager is a StaggeredGridLayoutManager (one or
 * two columns).
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    public abstract void loadMoreItems();

    public abstract boolean isLoading();

    public abstract boolean isLastPage();

    public abstract void draggingList(boolean isDragging);

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // A fling still counts as moving; the list has stopped only when it is idle.
        draggingList(newState != RecyclerView.SCROLL_STATE_IDLE);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || isLoading() || isLastPage()) {
            return;
        }
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        int lastVisible = 0;
        for (int position : layoutManager.findLastVisibleItemPositions(null)) {
            lastVisible = Math.max(lastVisible, position);
        }
        if (lastVisible + VISIBLE_THRESHOLD >= layoutManager.getItemCount()) {
            loadMoreItems();
        }
    }
}
