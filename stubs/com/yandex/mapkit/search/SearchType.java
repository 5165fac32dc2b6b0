// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.search;

/** Part of the Yandex MapKit plain stand-in (see search/SearchManager): the kinds of object searched for, as flags. */
public enum SearchType {
    GEO(1);

    public final int value;

    SearchType(int value) {
        this.value = value;
    }
}
