/*
 * Every overload ends in the three-argument showToast. It drops null contexts and empty texts and
 * makes the toast on the application context, so the toast does not depend on the calling screen.
 */
package com.cynevia.zhuanche.customer.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows a toast; an empty text shows nothing. The duration is Toast.LENGTH_SHORT or LENGTH_LONG.
 */
public class ToastUtils {

    public static void showToast(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Each call makes a new Toast, so repeated calls queue one after another instead of
        // replacing the toast already showing.
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }

    public static void show(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence text, int duration) {
        showToast(context, text, duration);
    }

    public static void showToastWithDuration(Context context, CharSequence text, int duration) {
        showToast(context, text, duration);
    }

    public static void showWithDuration(Context context, CharSequence text, int duration) {
        showToast(context, text, duration);
    }
}
