// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.search;

import com.yandex.runtime.Error;

/** Part of the Yandex MapKit plain stand-in (see search/SearchManager): a search under way. */
public class Session {

    public interface SearchListener {
        void onSearchResponse(Response response);

        void onSearchError(Error error);
    }
}
