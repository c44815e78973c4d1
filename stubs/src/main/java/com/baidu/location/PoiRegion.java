/*
 * Stand-in for the Baidu location SDK's area of interest around a fix (not served).
 */
package com.baidu.location;

public class PoiRegion {

    private final String name;

    public PoiRegion(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
