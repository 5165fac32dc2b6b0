// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.search;

import com.yandex.mapkit.GeoObjectCollection;

/** Part of the Yandex MapKit plain stand-in (see search/SearchManager): the objects found. */
public class Response {
    private final GeoObjectCollection collection;

    public Response(GeoObjectCollection collection) {
        this.collection = collection;
    }

    public GeoObjectCollection getCollection() {
        return collection;
    }
}
