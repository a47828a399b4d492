// Stand-in for the Baidu map SDK (not served on Maven Central): the camera state (target, zoom, target screen point); a built status leaves unset parts null/NaN.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Carries no rotate, overlook or bound, which the real MapStatus also holds.
 */
public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final Point targetScreen;

    MapStatus(LatLng target, float zoom, Point targetScreen) {
        this.target = target;
        this.zoom = zoom;
        this.targetScreen = targetScreen;
    }

    /** This status with the parts other sets replaced. */
    MapStatus merge(MapStatus other) {
        return new MapStatus(other.target != null ? other.target : target,
                Float.isNaN(other.zoom) ? zoom : Math.max(4f, Math.min(21f, other.zoom)),
                other.targetScreen != null ? other.targetScreen : targetScreen);
    }

    @Override
    public String toString() {
        return "MapStatus{target=" + target + ", zoom=" + zoom + ", targetScreen=" + targetScreen + "}";
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;
        private Point targetScreen;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder targetScreen(Point targetScreen) {
            this.targetScreen = targetScreen;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, targetScreen);
        }
    }
}
