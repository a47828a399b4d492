// Stand-in for the Baidu map SDK (not served on Maven Central): how the map shows the my-location point.
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {
    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }

    public enum LocationMode {
        /**
         * Baidu's SDK also offers FOLLOWING and COMPASS modes.
         */
        NORMAL
    }
}
