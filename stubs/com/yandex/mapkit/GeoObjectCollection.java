// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit;

import java.util.List;

/** Part of the Yandex MapKit plain stand-in (see search/SearchManager): found objects. */
public class GeoObjectCollection {
    private final List<Item> children;

    public GeoObjectCollection(List<Item> children) {
        this.children = children;
    }

    public List<Item> getChildren() {
        return children;
    }

    public static class Item {
        private final GeoObject obj;

        public Item(GeoObject obj) {
            this.obj = obj;
        }

        public GeoObject getObj() {
            return obj;
        }
    }
}
