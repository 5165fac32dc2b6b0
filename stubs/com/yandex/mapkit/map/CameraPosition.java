// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

/** Part of the Yandex MapKit plain stand-in (see mapview/MapView and search/SearchManager): where the camera looks. */
public class CameraPosition {
    private final Point target;
    private final float zoom;

    public CameraPosition(Point target, float zoom, float azimuth, float tilt) {
        this.target = target;
        this.zoom = zoom;
    }

    public Point getTarget() {
        return target;
    }

    public float getZoom() {
        return zoom;
    }
}
