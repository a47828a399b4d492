/*
 * Static conversions for binding expressions; convertColorToDrawable wraps a colour int in a new
 * ColorDrawable on every call.
 */
package com.cynevia.zhuanche.customer;

import android.graphics.drawable.ColorDrawable;

/**
 * Conversions that bindings apply to bound values.
 */
public class BusinessTypeUtils {

    /** A colour bound where a drawable is wanted (a background). */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
