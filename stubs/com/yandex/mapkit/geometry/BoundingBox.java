// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.geometry;

/** Part of the Yandex MapKit plain stand-in (see mapview/MapView and search/SearchManager): the box between two corners, which the stand-in's suggestions do not use. */
public class BoundingBox {

    public BoundingBox(Point southWest, Point northEast) {
    }
}
