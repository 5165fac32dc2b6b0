// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit;

import android.content.Context;

/** Plain stand-in for Yandex MapKit (native, not served): no key is checked, nothing starts. */
public class MapKitFactory {
    private static final MapKit INSTANCE = new MapKit();

    public static void setApiKey(String apiKey) {
    }

    public static void initialize(Context context) {
    }

    public static MapKit getInstance() {
        return INSTANCE;
    }
}
