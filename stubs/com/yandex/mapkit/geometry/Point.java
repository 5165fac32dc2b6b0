// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.geometry;

/** Part of the Yandex MapKit plain stand-in (see mapview/MapView and search/SearchManager): a point by latitude and longitude. */
public class Point {
    private final double latitude;
    private final double longitude;

    public Point(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "Point(" + latitude + ", " + longitude + ")";
    }
}
