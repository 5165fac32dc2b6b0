// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.search;

import android.content.Context;

/** Part of the Yandex MapKit plain stand-in (see search/SearchManager): hands out the search manager. */
public class SearchFactory {
    private static final SearchFactory INSTANCE = new SearchFactory();

    public static void initialize(Context context) {
    }

    public static SearchFactory getInstance() {
        return INSTANCE;
    }

    public SearchManager createSearchManager(SearchManagerType type) {
        return new SearchManager();
    }
}
