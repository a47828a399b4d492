// Stand-in for the Baidu map SDK (not served on Maven Central): describes a Polyline (textures are kept, never drawn).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<>();
    private List<Integer> textureIndex;
    private List<BitmapDescriptor> textures = new ArrayList<>();
    private boolean dottedLine, focus;
    private int color, width = 5, zIndex;

    /**
     * Any list is copied, even one with fewer than two points, which the SDK's PolylineOptions
     * rejects.
     */
    public PolylineOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolylineOptions textureIndex(List<Integer> textureIndex) {
        this.textureIndex = textureIndex;
        return this;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public PolylineOptions focus(boolean focus) {
        this.focus = focus;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions customTexture(BitmapDescriptor texture) {
        this.textures = new ArrayList<>();
        if (texture != null) textures.add(texture);
        return this;
    }

    public PolylineOptions customTextureList(List<BitmapDescriptor> textures) {
        this.textures = new ArrayList<>(textures);
        return this;
    }

    /**
     * The dotted-line flag, texture index and textures are dropped at this point, so the Polyline
     * never carries them.
     */
    @Override
    Overlay createOverlay() {
        Polyline line = new Polyline(points, color, width, focus);
        line.zIndex = zIndex;
        return line;
    }
}
