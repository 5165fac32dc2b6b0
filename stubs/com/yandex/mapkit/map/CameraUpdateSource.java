// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.map;

/** Part of the Yandex MapKit plain stand-in (see mapview/MapView and search/SearchManager): what moved the camera. */
public enum CameraUpdateSource { GESTURES, APPLICATION }
