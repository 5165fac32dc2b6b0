// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit;

import com.yandex.mapkit.geometry.Geometry;

import java.util.List;

/** Part of the Yandex MapKit plain stand-in (see search/SearchManager): a found object with its geometry and metadata. */
public class GeoObject {
    private final List<Geometry> geometry;
    private final MetadataContainer metadataContainer;

    public GeoObject(List<Geometry> geometry, Object... metadata) {
        this.geometry = geometry;
        this.metadataContainer = new MetadataContainer(metadata);
    }

    public List<Geometry> getGeometry() {
        return geometry;
    }

    public MetadataContainer getMetadataContainer() {
        return metadataContainer;
    }

    public static class MetadataContainer {
        private final Object[] items;

        MetadataContainer(Object[] items) {
            this.items = items;
        }

        /** The metadata of that type, or null. */
        public <T> T getItem(Class<T> type) {
            for (Object item : items) {
                if (type.isInstance(item)) {
                    return type.cast(item);
                }
            }
            return null;
        }
    }
}
