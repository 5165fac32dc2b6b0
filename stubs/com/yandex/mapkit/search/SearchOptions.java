// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.search;

/** Part of the Yandex MapKit plain stand-in (see search/SearchManager): search options, which the stand-in's answers do not use. */
public class SearchOptions {

    public SearchOptions setSearchTypes(int searchTypes) {
        return this;
    }
}
