// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

/** Part of the Yandex MapKit plain stand-in (see mapview/MapView and search/SearchManager): the objects on the map, kept and not drawn. */
public class MapObjectCollection {
    private final List<MapObjectCollection> children = new ArrayList<>();

    public MapObjectCollection addCollection() {
        MapObjectCollection collection = new MapObjectCollection();
        children.add(collection);
        return collection;
    }

    public void clear() {
        children.clear();
    }
}
