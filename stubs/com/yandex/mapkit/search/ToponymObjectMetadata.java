// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.search;

/** Part of the Yandex MapKit plain stand-in (see search/SearchManager): the address of a found place. */
public class ToponymObjectMetadata {
    private final Address address;

    public ToponymObjectMetadata(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
