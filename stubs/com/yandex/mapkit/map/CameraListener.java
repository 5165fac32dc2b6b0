// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.map;

/** Part of the Yandex MapKit plain stand-in (see mapview/MapView and search/SearchManager): told of each camera move. */
public interface CameraListener {
    void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource,
            boolean finished);
}
