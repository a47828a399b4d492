// Stand-in for the Baidu map SDK (not served on Maven Central): places a child view of MapView at a screen point (horizontally centred on it, bottom edge on it, moved by yOffset).
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.ViewGroup;

public final class MapViewLayoutParams extends ViewGroup.LayoutParams {
    final ELayoutMode layoutMode;
    final Point point;
    final int yOffset;

    MapViewLayoutParams(Builder builder) {
        super(WRAP_CONTENT, WRAP_CONTENT);
        layoutMode = builder.layoutMode;
        point = builder.point;
        yOffset = builder.yOffset;
    }

    public enum ELayoutMode {
        /**
         * Only absoluteMode here; the Baidu SDK also has mapMode, which places the view at a
         * LatLng on the map.
         */
        absoluteMode
    }

    public static final class Builder {
        private ELayoutMode layoutMode = ELayoutMode.absoluteMode;
        private Point point;
        private int yOffset;

        public Builder layoutMode(ELayoutMode mode) {
            this.layoutMode = mode;
            return this;
        }

        public Builder point(Point point) {
            this.point = point;
            return this;
        }

        public Builder yOffset(int yOffset) {
            this.yOffset = yOffset;
            return this;
        }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(this);
        }
    }
}
