// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.geometry;

import java.util.List;

/** Part of the Yandex MapKit plain stand-in (see mapview/MapView and search/SearchManager): a line through points. */
public class Polyline {
    private final List<Point> points;

    public Polyline(List<Point> points) {
        this.points = points;
    }

    public List<Point> getPoints() {
        return points;
    }
}
