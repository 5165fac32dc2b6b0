package info.zalvirex.ss.presentation.device.events;

import androidx.recyclerview.widget.DiffUtil;

import info.zalvirex.ss.domain.model.data.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Compares the shown event list with a new one. Events are the same item when their ids match.
 * The change payload lists the parts that EventListAdapter can refresh in place (camera name, time,
 * preview image); any other change, such as the favourite flag, gets a full rebind.
 */
public class EventListDiffUtilCallback extends DiffUtil.Callback {
    private final List<Event> oldList;
    private final List<Event> newList;

    public EventListDiffUtilCallback(List<Event> oldList, List<Event> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Event oldEvent = oldList.get(oldItemPosition);
        Event newEvent = newList.get(newItemPosition);
        return changedParts(oldEvent, newEvent).isEmpty() && oldEvent.isFavourites() == newEvent.isFavourites();
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        List<String> parts = changedParts(oldList.get(oldItemPosition), newList.get(newItemPosition));
        return parts.isEmpty() ? null : parts;
    }

    private static List<String> changedParts(Event oldEvent, Event newEvent) {
        List<String> parts = new ArrayList<>();
        if (!Objects.equals(cameraName(oldEvent), cameraName(newEvent))) {
            parts.add(EventListAdapter.PAYLOADS_CHANGED_CAMERA);
        }
        if (!Objects.equals(oldEvent.getEventTime(), newEvent.getEventTime())) {
            parts.add(EventListAdapter.PAYLOADS_CHANGED_TIME);
        }
        if (!Objects.equals(oldEvent.getPreview(), newEvent.getPreview())
                || !Objects.equals(oldEvent.getPreviewGif(), newEvent.getPreviewGif())) {
            parts.add(EventListAdapter.PAYLOADS_CHANGED_IMAGE);
        }
        return parts;
    }

    private static String cameraName(Event event) {
        return event.getDevice() == null ? null : event.getDevice().getName();
    }
}
