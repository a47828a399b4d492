// Stand-in for the Baidu location SDK (not served on Maven Central): a place near a location fix.
package com.baidu.location;

public final class Poi {
    private final String id, name;

    public Poi(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
