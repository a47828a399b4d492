// Stand-in for the Baidu map SDK (not served on Maven Central): holds an overlay icon's bitmap.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    /** Named "a" because the app swaps the bitmap in by reflection on that field name. */
    private Bitmap a;

    BitmapDescriptor(Bitmap bitmap) {
        this.a = bitmap;
    }

    public Bitmap getBitmap() {
        return a;
    }

    public void recycle() {
        if (a != null && !a.isRecycled()) a.recycle();
    }
}
