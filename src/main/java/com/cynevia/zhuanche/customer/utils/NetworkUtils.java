/*
 * Reports connectivity through the ConnectivityManager system service and can open the wireless
 * settings screen. isAnyNetworkConnected looks at the active network and, for Wi-Fi or mobile,
 * hands off to the per-type check, which fetches that type's NetworkInfo again. Other network
 * types are judged from the active info directly.
 */
package com.cynevia.zhuanche.customer.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isMobileNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = getConnectivityManager(context);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // A connection counts only if the info exists, is available, is connected and reports
        // state CONNECTED; a device with no mobile network info gets null and so false.
        return networkInfo != null
                && networkInfo.isAvailable()
                && networkInfo.isConnected()
                && networkInfo.getState() == NetworkInfo.State.CONNECTED;
    }

    public static boolean isAnyNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = getConnectivityManager(context);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            int activeNetworkType = activeNetworkInfo.getType();
            if (activeNetworkType == ConnectivityManager.TYPE_WIFI) {
                return isWifiConnected(context);
            }
            if (activeNetworkType == ConnectivityManager.TYPE_MOBILE) {
                return isMobileNetworkConnected(context);
            }
            // Any other active type, such as Ethernet, gets the same three-part test on the active
            // info.
            return activeNetworkInfo.isAvailable()
                    && activeNetworkInfo.isConnected()
                    && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED;
        }
        // No active network means false.
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = getConnectivityManager(context);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isAvailable()) {
            return networkInfo.isConnected()
                    && networkInfo.getState() == NetworkInfo.State.CONNECTED;
        }
        return false;
    }

    public static void openWirelessSettings(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
        // NEW_TASK lets the settings screen start from a non-Activity context such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
