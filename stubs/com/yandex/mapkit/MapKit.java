// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit;

/** Part of the Yandex MapKit plain stand-in (see mapview/MapView and search/SearchManager): the MapKit started and stopped with the activity; it does nothing. */
public class MapKit {

    public void onStart() {
    }

    public void onStop() {
    }
}
