package com.cynevia.zhuanche.customer.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Views for lists with nothing to show (empty, loading, error, footer), and the system bar sizes
 * that screens lay themselves out around.
 */
public class EmptyViewUtils {

    public static int getNavigationBarHeight(Context context) {
        return dimension(context, "navigation_bar_height");
    }

    public static int getNavBarHeight(Context context) {
        return getNavigationBarHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return dimension(context, "status_bar_height");
    }

    private static int dimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
