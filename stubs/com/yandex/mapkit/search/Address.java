// Plain stand-in of Yandex MapKit (native, not served).
package com.yandex.mapkit.search;

import java.util.List;

/** Part of the Yandex MapKit plain stand-in (see search/SearchManager): an address, component by component from the country down. */
public class Address {
    private final List<Component> components;

    public Address(List<Component> components) {
        this.components = components;
    }

    public List<Component> getComponents() {
        return components;
    }

    public static class Component {
        private final String name;
        private final List<Kind> kinds;

        public Component(String name, List<Kind> kinds) {
            this.name = name;
            this.kinds = kinds;
        }

        public String getName() {
            return name;
        }

        public List<Kind> getKinds() {
            return kinds;
        }

        public enum Kind { COUNTRY, PROVINCE, AREA, LOCALITY, DISTRICT, STREET, HOUSE }
    }
}
