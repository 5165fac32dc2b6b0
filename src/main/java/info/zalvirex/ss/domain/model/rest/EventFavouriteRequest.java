/*
 * Gson body that marks or unmarks an event as a favourite: the id is sent under event_id and the
 * flag under status.
 */
package info.zalvirex.ss.domain.model.rest;

import com.google.gson.annotations.SerializedName;

public class EventFavouriteRequest {

    @SerializedName("event_id")
    private int eventId;
    /**
     * The JSON key is status rather than the field name, so a favourite goes out as status: true.
     */
    @SerializedName("status")
    private boolean isFavourites;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public boolean isFavourites() {
        return isFavourites;
    }

    public void setFavourites(boolean favourites) {
        isFavourites = favourites;
    }
}
