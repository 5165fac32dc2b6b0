// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.search;

/** Part of the Yandex MapKit plain stand-in (see search/SearchManager). */
public enum SearchManagerType { ONLINE }
