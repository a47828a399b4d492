// Stand-in for the Baidu map SDK (not served on Maven Central): describes a Marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotate;
    private int zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions rotate(float rotate) {
        this.rotate = rotate;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /**
     * This builds a marker even when no position or icon was set, whereas the SDK's MarkerOptions
     * throws IllegalStateException if either is missing.
     */
    @Override
    Overlay createOverlay() {
        Marker marker = new Marker(position, icon, rotate);
        marker.zIndex = zIndex;
        return marker;
    }
}
