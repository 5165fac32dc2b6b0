// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.Error;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Plain stand-in for Yandex MapKit's search (native and online, not served): it has no map data
 * and sends nothing. Each request is answered later on the main thread from what it holds:
 * a suggestion is the text typed; a text search finds one place at the centre of the area
 * searched, whose address is the query's comma-separated parts (the last the house, the one
 * before the street, the one before that the locality); a search by point finds that point,
 * its locality named by the latitude, its street by the longitude and its house by the zoom.
 */
public class SearchManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void suggest(String text, BoundingBox window, SearchOptions options, SuggestListener listener) {
        List<SuggestItem> items = new ArrayList<>();
        if (!text.trim().isEmpty()) {
            items.add(new SuggestItem(text.trim()));
        }
        mainHandler.post(() -> listener.onSuggestResponse(items));
    }

    public Session submit(String text, Geometry geometry, SearchOptions options, Session.SearchListener listener) {
        List<GeoObjectCollection.Item> found = new ArrayList<>();
        String[] parts = text.split(",");
        if (!text.trim().isEmpty()) {
            int n = parts.length;
            found.add(place(centre(geometry), n >= 3 ? parts[n - 3].trim() : "", parts[n >= 2 ? n - 2 : 0].trim(),
                    n >= 2 ? parts[n - 1].trim() : ""));
        }
        return answer(found, listener);
    }

    public Session submit(Point point, Integer zoom, SearchOptions options, Session.SearchListener listener) {
        return answer(Collections.singletonList(place(point, String.format(Locale.US, "%.5f", point.getLatitude()),
                String.format(Locale.US, "%.5f", point.getLongitude()), String.valueOf(zoom))), listener);
    }

    private Session answer(List<GeoObjectCollection.Item> found, Session.SearchListener listener) {
        Response response = new Response(new GeoObjectCollection(found));
        mainHandler.post(() -> listener.onSearchResponse(response));
        return new Session();
    }

    /** A place with an address of every kind, from the country down; the unknown ones are empty. */
    private static GeoObjectCollection.Item place(Point point, String locality, String street, String house) {
        List<Address.Component> components = new ArrayList<>();
        for (Address.Component.Kind kind : Address.Component.Kind.values()) {
            String name = kind == Address.Component.Kind.LOCALITY ? locality
                    : kind == Address.Component.Kind.STREET ? street
                    : kind == Address.Component.Kind.HOUSE ? house : "";
            components.add(new Address.Component(name, Collections.singletonList(kind)));
        }
        return new GeoObjectCollection.Item(new GeoObject(Collections.singletonList(Geometry.fromPoint(point)),
                new ToponymObjectMetadata(new Address(components))));
    }

    /** The point, or the middle of the box around the line. */
    private static Point centre(Geometry geometry) {
        if (geometry.getPoint() != null) {
            return geometry.getPoint();
        }
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        for (Point p : geometry.getPolyline().getPoints()) {
            minLat = Math.min(minLat, p.getLatitude());
            maxLat = Math.max(maxLat, p.getLatitude());
            minLon = Math.min(minLon, p.getLongitude());
            maxLon = Math.max(maxLon, p.getLongitude());
        }
        return new Point((minLat + maxLat) / 2, (minLon + maxLon) / 2);
    }

    public interface SuggestListener {
        void onSuggestResponse(List<SuggestItem> suggest);

        void onSuggestError(Error error);
    }
}
