// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.search;

/** Part of the Yandex MapKit plain stand-in (see search/SearchManager): a suggestion. */
public class SuggestItem {
    private final String displayText;

    public SuggestItem(String displayText) {
        this.displayText = displayText;
    }

    public String getDisplayText() {
        return displayText;
    }
}
