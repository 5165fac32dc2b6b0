/*
 * Shows a device's events in a RecyclerView, picking each row's view from the event's type id and
 * switching motion items between small grid cells and large rows by layout type. Full binds attach
 * click, favourite and long-press handlers that report through OnEventItemListener. Partial binds
 * that carry a list of change labels refresh only the image, camera name or time. Items are
 * matched by id throughout, and the loading footer is a placeholder event with id 0 appended to
 * the same data list.
 */
package info.zalvirex.ss.presentation.device.events;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import info.zalvirex.ss.common.GlobalRegistry;
import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.EventType;
import info.zalvirex.ss.presentation.common.AListAdapter;

import java.util.ArrayList;
import java.util.List;

public class EventListAdapter extends AListAdapter<Event, EventListAdapter.EventViewHolder> {
    /**
     * View types: the footer uses 0 and motion detection uses 1, which is also the type of any
     * event whose type is null; other events use their type id directly.
     */
    public static final int ITEM_TYPE_LOADING = 0;
    public static final int MOVE_DETECTION = 1;

    /**
     * Labels sent inside a List payload to ask for a partial rebind of just that part of an alarm
     * view.
     */
    public static final String PAYLOADS_CHANGED_CAMERA = "camera";
    public static final String PAYLOADS_CHANGED_TIME = "time";
    public static final String PAYLOADS_CHANGED_IMAGE = "image";

    public static final int TYPE_LAYOUT_LINEAR_VERTICAL = 1;
    public static final int TYPE_LAYOUT_GRID_VERTICAL = 2;

    private OnEventItemListener listener;
    private boolean isLoadingAdded = false;
    private int typeLayout;
    /**
     * When true, motion detection clicks are not passed on, and loadImage receives this flag.
     */
    private boolean notMoney;
    /**
     * In favourite mode, unticking a favourite removes the item from the list instead of only
     * toggling it.
     */
    private boolean isFavoriteMode;

    public EventListAdapter(boolean notMoney, Context ctx, OnEventItemListener listener) {
        super(ctx, listener);
        this.listener = listener;
        this.notMoney = notMoney;
    }

    public void setFavoriteMode(boolean mode) {
        this.isFavoriteMode = mode;
    }

    public boolean isFavoriteMode() {
        return isFavoriteMode;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = null;
        // Full span is the default, so loading and notification rows take the whole width of a
        // staggered grid.
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setFullSpan(true);
        switch (viewType) {
            case MOVE_DETECTION:
                if (typeLayout == EventListAdapter.TYPE_LAYOUT_GRID_VERTICAL) {
                    view = new AlarmSmallView(context);
                } else {
                    view = new AlarmBigView(context);
                }
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Motion detection cells are not full span, so several can share a row when the
                // grid layout is used.
                params.setFullSpan(false);
                break;
            case ITEM_TYPE_LOADING:
                view = new LoadingItemView(context);
                break;
            // Any type id other than 0 and 1 gets a notification row.
            default:
                view = new NotifyEventView(context, 0);
        }
        view.setLayoutParams(params);
        return new EventViewHolder(view);

    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        if (holder.itemView.getLayoutParams() != null
                && holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams layoutParams
                    = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(getItemViewType(position) != MOVE_DETECTION);
        }
        // Notification rows ignore clicks. Typed events other than type id 1 are passed on at
        // once. Motion detection events are passed on only when notMoney is false and the holder
        // view supports image loading.
        holder.view.bind((Event) getData().get(position), view -> {
            if (NotifyEventView.class.isInstance(view)) {
                return;
            }

            Event event = ((BaseAlarmView) view).getCurrentEvent();

            if (event.getType() != null && event.getType().getId() != 1 && onDataClickListener != null) {
                onDataClickListener.onDataClick(event);
                return;
            }
            if (notMoney) {
                return;
            }

            if (!IAnimateLauncher.class.isInstance(holder.view)) {
                return;
            }
            if (onDataClickListener != null) {
                onDataClickListener.onDataClick(event);
            }


        });


        // State 3 is the default, the first row gets 1 and the last row gets 2, so the only row of
        // a one-item list ends with state 1.
        if (holder.view instanceof NotifyEventView) {
            ((NotifyEventView) holder.view).setViewState(3);
            if (position == 0) {
                ((NotifyEventView) holder.view).setViewState(1);
            } else if (position == getItemCount() - 1) {
                ((NotifyEventView) holder.view).setViewState(2);
            }
        }

        if (holder.view instanceof BaseAlarmView) {
            if (typeLayout == TYPE_LAYOUT_GRID_VERTICAL) {
                // Params are replaced with a new object on each bind to match the current layout
                // type: staggered grid params for the grid, plain RecyclerView params otherwise.
                holder.itemView.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            BaseAlarmView view = ((BaseAlarmView) holder.view);

            ((IAnimateLauncher) holder.view).loadImage(notMoney);

            view.favouriteView.setVisibility(View.GONE);

            // Reads the view's current event at click time, not at bind time, so it acts on
            // whatever the recycled view shows then; an event no longer in the list is ignored.
            view.favouriteView.cbFavourite.setOnClickListener(v -> {
                Event current = view.getCurrentEvent();
                int eventPosition = getPositionByItem(current);
                if (eventPosition == -1) return;
                // Example: in favourite mode, unticking the item at position 2 removes it, stores
                // it in GlobalRegistry under "REMOVED_ITEM", reports onDelete with 2, then clears
                // its flag and reports the change. Otherwise the flag is flipped in place, and the
                // id payload leads to a full rebind.
                if (isFavoriteMode && current.isFavourites()) {
                    Event removeEvent = remove(eventPosition);
                    GlobalRegistry.putForce("REMOVED_ITEM", removeEvent);
                    if (listener != null) {
                        listener.onDelete(eventPosition, removeEvent);
                    }
                    removeEvent.setFavourites(false);
                    listener.onChangeFavourite(removeEvent);
                } else {
                    current.setFavourites(!current.isFavourites());
                    notifyItemChanged(eventPosition, current.getId());
                    listener.onChangeFavourite(current);
                }
            });
            view.setOnLongClickListener(v -> {
                listener.onLongClickListener(view.getCurrentEvent());
                return true;
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the events themselves, so the loading footer reports id 0.
        return getData().get(position).getId();
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list, or an event id as the payload, falls back to a full rebind.
        if (payloads.isEmpty() || !(payloads.get(0) instanceof List)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Event item = getData().get(position);
            // Unchecked cast: the first payload is taken as a list of the change label constants,
            // and later payloads are ignored.
            List<String> listLabel = (List<String>) payloads.get(0);
            if (!(holder.view instanceof BaseAlarmView)) {
                return;
            }
            BaseAlarmView baseView = (BaseAlarmView) holder.view;
            // The view is pointed at the current list item before any label is applied, even when
            // only some fields are redrawn.
            baseView.currentEvent = item;

            for (String label : listLabel) {
                switch (label) {
                    case PAYLOADS_CHANGED_IMAGE:
                        if (holder.view instanceof BaseAlarmView) {
                            ((IAnimateLauncher) holder.view).loadImage(notMoney);
                        }
                        break;
                    case PAYLOADS_CHANGED_CAMERA:
                        if (item.getDevice() != null) {
                            baseView.setCameraName(item.getDevice().getName());
                        }
                        break;
                    case PAYLOADS_CHANGED_TIME:
                        if (item.getEventTime() != null) {
                            baseView.setEventTime(item.getEventTime());
                        }
                        break;

                    // Unknown labels are skipped.
                    default:
                        break;
                }
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Example: with five entries and the footer on, position 4 is the footer and gets view
        // type 0 without its event being read.
        if (position == (getData().size() - 1) && this.isLoadingAdded) {
            return ITEM_TYPE_LOADING;
        }
        Event item = getData().get(position);
        if (item.getType() != null) {
            return item.getType().getId();
        } else {
            return MOVE_DETECTION;
        }
    }

    public void setNotMoney(boolean val) {
        notMoney = val;
    }

    /**
     * Flips the favourite flag of the given event back and puts that object in the slot with the
     * same id; nothing happens when no entry has that id.
     */
    public void revertChanges(Event event) {
        int position = getPositionByItem(event);
        if (position == -1) return;
        event.setFavourites(!event.isFavourites());
        data.set(position, event);
        notifyItemChanged(position, event.getId());
    }

    public void updateItem(Event event) {
        int position = getPositionByItem(event);
        if (position == -1) return;
        // Replaces the entry only when the favourite flag differs, so an event whose flag already
        // matches causes no redraw.
        if (data.get(position).isFavourites() == event.isFavourites()) return;
        data.set(position, event);
        notifyItemChanged(position, event.getId());
    }

    @Override
    public int getPositionByItem(Event item) {
        // Matching is by id only, so the first entry with that id wins; an empty list gives -1.
        for ( // Цикл поиска элемента в списке, если элемент найден
                // прерываем выполнение цикла.
                int position = 0; position < data.size(); position++) {
            if (data.get(position).getId() == item.getId()) {
                return position;
            }
        }
        return -1;
    }


    public void showEventList(List<Event> items) {
        if (items == null) {
            return;
        }
        // The diff is computed and dispatched against the current data before that data is
        // replaced.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new EventListDiffUtilCallback(data, items));
        diffResult.dispatchUpdatesTo(this);
        // A copy of items is stored, so later changes to the caller's list do not reach the
        // adapter.
        data.clear();
        setData(new ArrayList<>(items));

    }

    public void showLoadingFooter(boolean isLoadingFooter) {
        // The flag is set before the list changes, so getItemViewType treats the last position as
        // the footer from now on.
        this.isLoadingAdded = isLoadingFooter;

        Event event = null;
        int position = data.size();
        if (isLoadingFooter) {
            event = new Event();
            event.setId(0);
            data.add(event);
            notifyItemInserted(position);
        } else {
            if (position > 0) {
                event = data.get(position - 1);
                position--;
            }
            if (event != null && position >= 0 && data.get(position).getId() == 0) {
                data.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    public void setTypeLayout(int typeLayout) {
        this.typeLayout = typeLayout;
    }

    /**
     * Callbacks for long presses, favourite changes and removals in favourite mode; plain clicks
     * come through OnDataClickListener.
     */
    public interface OnEventItemListener extends OnDataClickListener<Event> {

        void onLongClickListener(Event event);

        void onChangeFavourite(Event event);

        void onDelete(int position, Event event);

    }


    static class EventViewHolder extends RecyclerView.ViewHolder {
        IEventListView view;

        public EventViewHolder(View itemView) {
            super(itemView);
            // Every item view created by this adapter must implement IEventListView, or this cast
            // fails.
            this.view = (IEventListView) itemView;
        }
    }

}
