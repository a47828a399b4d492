/*
 * Static helper that tints an ImageView by setting a color filter with the given color.
 */
package com.cynevia.zhuanche.customer;

import android.widget.ImageView;

public class ImageColorBinder {
    public static void setTint(ImageView view, int color) {
        view.setColorFilter(color);
    }
}
