/*
 * Shows a permission's title and reason in a long Snackbar on rootView, and keeps at most one bar
 * alive through the shared static field. show dismisses the previous bar before it makes the next.
 */
package com.cynevia.zhuanche.customer.utils;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Tells the user why a permission is asked for while the system's request is on screen: a bar
 * with the title and reason that leaves on its own after a while, or earlier when the screen
 * dismisses it (on a granted answer), so that after a denial the screen is usable again.
 */
public class PermissionRationaleDialog {

    /** The bar now showing, or null. */
    public static Snackbar snackbar;

    public static void show(Activity activity, View rootView, String title, String reason) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        // title and reason are joined directly with no separator, so any space between them must
        // be part of the strings.
        snackbar = Snackbar.make(rootView, title + reason, Snackbar.LENGTH_LONG);
        snackbar.show();
    }
}
