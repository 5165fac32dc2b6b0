/*
 * Base RecyclerView adapter holding a list of items: each mutator changes the list, then fires the
 * matching notify call so only the affected rows update. Rows bind through DefaultViewHolder,
 * whose item view must implement IListItemView. Each row receives its item plus a click listener
 * that forwards the item to the current OnDataClickListener.
 */
package info.zalvirex.ss.presentation.common;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AListAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int POSITION_NOT_FOUND_ITEM = -1;

    /**
     * Null after the no-argument constructor; only getItemCount, add2End and clearData allow for
     * that.
     */
    public List<D> data;
    protected Context context;
    protected String tag;
    protected OnDataClickListener<D> onDataClickListener;

    private Object router;

    public AListAdapter() {
    }

    public AListAdapter(final Context context) {
        data = new ArrayList<>();
        this.context = context;
        tag = this.getClass().getSimpleName();
    }

    public AListAdapter(final Context context, OnDataClickListener<D> onDataClickListener) {
        this(context);
        this.onDataClickListener = onDataClickListener;
    }

    public void setOnDataClickListener(OnDataClickListener<D> onDataClickListener) {
        this.onDataClickListener = onDataClickListener;
    }

    protected List<D> getData() {
        return data;
    }

    public void setData(final List<D> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public D getItem(final int position) {
        // Positions at or past the end give null.
        if (position >= data.size()) return null;
        return data.get(position);
    }

    /**
     * Skips items already present by equals and sends one notification per added item: data [a, b]
     * plus list [b, c] adds only c, at position 2. With null data, the list itself becomes data
     * through setData.
     */
    public void add2End(final List<D> list) {
        if (list == null) return;

        if (null == data) {
            setData(list);
            return;
        }
        for(D item: list) {
            if(!data.contains(item)) {
                data.add(item);
                notifyItemInserted(data.indexOf(item));
            }
        }
    }

    public void insert(final int position, final D item) {
       // Clamps into 0..size: with three items, -2 inserts at 0 and 7 appends at 3.
       int index = position;
       if (index < 0) {
           index = 0;
       } else if (index > data.size()){
           index = data.size();
       }
       data.add(index, item);
       notifyItemInserted(index);
    }

    public D remove(final int position) {
        final D oldItem = data.get(position);
        data.remove(position);
        notifyItemRemoved(position);
        return oldItem;
    }

    public void updateView(final int position) {
        notifyItemChanged(position);
    }

    public void clearData() {
        if (null != data) {
            // Counted before clear(), after which size() is 0 and the removed range would be
            // empty.
            int itemsCount = data.size();
            data.clear();
            notifyItemRangeRemoved(0, itemsCount);
        }
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // A holder of any other type fails this cast, so subclasses using their own holders must
        // override this method.
        bindDefaultViewHolder((DefaultViewHolder<D>) holder, position);
    }

    public int getPositionByItem(D item) {
        return POSITION_NOT_FOUND_ITEM;
    }

    private void bindDefaultViewHolder(final DefaultViewHolder<D> viewHolder, final int position) {
        if (position >= getData().size()) return;
        // Captured so a click reports the item bound to this row; the listener field is read at
        // click time, so a later setOnDataClickListener still applies.
        final D data = getData().get(position);
        viewHolder.view.bind(data, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AListAdapter.this.onDataClickListener != null)
                    AListAdapter.this.onDataClickListener.onDataClick(data);
            }
        });
    }

    public Object getRouter() {
        return router;
    }

    public void setRouter(Object router) {
        this.router = router;
    }

    public static class DefaultViewHolder<D> extends RecyclerView.ViewHolder {
        IListItemView<D> view;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            view = (IListItemView<D>) itemView;
        }

        public View getView() {
            return itemView;
        }
    }

    public interface OnDataClickListener<I> {
        void onDataClick(I datum);
    }
}
