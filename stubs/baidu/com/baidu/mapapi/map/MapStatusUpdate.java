// Stand-in for the Baidu map SDK (not served on Maven Central): a camera change, either a (partial) status or bounds to fit into a size in pixels.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;
    private final int width, height;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, int width, int height) {
        this.status = status;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
    }

    /**
     * The status after this update. Bounds centre the target and pick the zoom at which they fit,
     * at the stand-in's scale of 2^(18 - zoom) metres per pixel.
     */
    MapStatus applyTo(MapStatus current) {
        if (status != null) return current.merge(status);
        LatLng center = bounds == null ? null : bounds.getCenter();
        if (center == null) return current;
        float zoom = Float.NaN;
        if (width > 0 && height > 0) {
            double spanX = DistanceUtil.getDistance(new LatLng(center.latitude, bounds.southwest.longitude),
                    new LatLng(center.latitude, bounds.northeast.longitude));
            double spanY = DistanceUtil.getDistance(new LatLng(bounds.southwest.latitude, center.longitude),
                    new LatLng(bounds.northeast.latitude, center.longitude));
            double metresPerPixel = Math.max(spanX / width, spanY / height);
            zoom = metresPerPixel > 0 ? (float) (18 - Math.log(metresPerPixel) / Math.log(2)) : 21f;
        }
        return current.merge(new MapStatus(center, zoom, null));
    }
}
