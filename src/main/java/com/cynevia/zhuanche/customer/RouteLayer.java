/*
 * Draws and removes a set of BaiduMap overlays as one unit: when a map is set, addToMap clears
 * what the layer drew last, then draws the options buildOverlayOptions returns and keeps the
 * resulting overlays so clear, hasRoute and zoomToSpan work on exactly those.
 */
package com.cynevia.zhuanche.customer;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of overlays drawn on one BaiduMap together: subclasses describe them in
 * buildOverlayOptions, addToMap draws them (replacing what this layer drew before) and clear
 * takes them off the map.
 */
public abstract class RouteLayer implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    /**
     * May be null; addToMap and zoomToSpan then do nothing.
     */
    protected BaiduMap baiduMap;
    /** The overlays this layer has on the map now. */
    protected final List<Overlay> overlays = new ArrayList<>();

    public RouteLayer(BaiduMap map) {
        this.baiduMap = map;
    }

    /** What to draw, or null when there is nothing yet. */
    public abstract List<OverlayOptions> buildOverlayOptions();

    public final void addToMap() {
        if (baiduMap == null) {
            return;
        }
        // Clearing first keeps repeated calls from stacking duplicate overlays.
        clear();
        List<OverlayOptions> options = buildOverlayOptions();
        if (options != null) {
            for (OverlayOptions option : options) {
                overlays.add(baiduMap.addOverlay(option));
            }
        }
    }

    public final void clear() {
        // Needs no map reference, so clear works even when baiduMap is null; with nothing drawn it
        // does nothing.
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /** Whether a route is on the map. */
    public boolean hasRoute() {
        // Any overlay counts, markers alone included.
        return !overlays.isEmpty();
    }

    /** Moves the camera so that every marker of this layer fits in width x height pixels. */
    public void zoomToSpan(int width, int height) {
        if (baiduMap == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean any = false;
        // Only markers set the bounds; polylines and other overlays are ignored, and with no
        // markers the camera stays where it is.
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
                any = true;
            }
        }
        if (any) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), width, height));
        }
    }
}
