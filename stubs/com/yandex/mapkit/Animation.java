// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit;

/** Part of the Yandex MapKit plain stand-in (see mapview/MapView and search/SearchManager): a camera animation; the stand-in moves the camera at once. */
public class Animation {
    public enum Type { SMOOTH }

    public Animation(Type type, float duration) {
    }
}
