// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.geometry;

/** Part of the Yandex MapKit plain stand-in (see mapview/MapView and search/SearchManager): a point or a polyline. */
public class Geometry {
    private final Point point;
    private final Polyline polyline;

    private Geometry(Point point, Polyline polyline) {
        this.point = point;
        this.polyline = polyline;
    }

    public static Geometry fromPoint(Point point) {
        return new Geometry(point, null);
    }

    public static Geometry fromPolyline(Polyline polyline) {
        return new Geometry(null, polyline);
    }

    public Point getPoint() {
        return point;
    }

    public Polyline getPolyline() {
        return polyline;
    }
}
