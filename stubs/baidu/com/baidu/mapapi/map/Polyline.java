// Stand-in for the Baidu map SDK (not served on Maven Central): a line overlay that keeps its points, colour, width and focus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    private final List<LatLng> points;
    private final int color, width;
    private boolean focus;

    Polyline(List<LatLng> points, int color, int width, boolean focus) {
        this.points = points;
        this.color = color;
        this.width = width;
        this.focus = focus;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean isFocus() {
        return focus;
    }
}
