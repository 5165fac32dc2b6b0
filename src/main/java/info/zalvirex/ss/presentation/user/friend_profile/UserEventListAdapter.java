/*
 * Adapts a list of events to NotifyEventView rows and styles each row by its place in the list. A
 * click on a row is forwarded, with that row's Event, to the listener given to the constructor.
 * When the list holds more than one item, the first, middle and last rows get different view
 * states. A lone item gets no state and its own view type.
 */
package info.zalvirex.ss.presentation.user.friend_profile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.presentation.common.AListAdapter;
import info.zalvirex.ss.presentation.device.events.IEventListView;
import info.zalvirex.ss.presentation.device.events.NotifyEventView;

public class UserEventListAdapter extends AListAdapter<Event, UserEventListAdapter.EventViewHolder> {

    public UserEventListAdapter(Context context, OnDataClickListener<Event> onDataClickListener) {
        super(context, onDataClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // A single item gets its own view type, so it is never bound to a holder with a set state.
        return getItemCount() == 1 ? 1 : 0;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1 is the list display mode of the event view
        NotifyEventView view = new NotifyEventView(parent.getContext(), 1);
        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EventViewHolder holder, int position) {
        final Event event = (Event) getData().get(position);
        holder.view.bind(event, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDataClickListener.onDataClick(event);
            }
        });

        if (getItemCount() == 1) return;

        if (!(holder.view instanceof NotifyEventView)) return;
        NotifyEventView eventView = ((NotifyEventView) holder.view);
        // view states: 3 - middle item, 1 - first item, 2 - last item
        eventView.setViewState(3);

        // State 3 is set first because recycled holders keep their old state. With 4 items,
        // positions 0 to 3 end as 1, 3, 3, 2; with 2 items they end as 1, 2.
        if (position == 0) {
            eventView.setViewState(1);
            return;
        }

        if (position == getItemCount() - 1) {
            eventView.setViewState(2);
        }
    }

    public static class EventViewHolder extends RecyclerView.ViewHolder {

        IEventListView view;

        public EventViewHolder(View itemView) {
            super(itemView);
            // The item view must implement IEventListView, or this cast throws.
            view = (IEventListView) itemView;
        }

    }
}
