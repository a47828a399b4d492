/*
 * Checks and requests storage and location runtime permissions. checkPermissionState reduces one
 * permission to one of three codes: 0 for denied with no rationale to show, 1 for granted or below
 * API 23, and 2 for denied with a rationale to show. isLocationPermanentlyDenied and
 * shouldShowLocationRationale test the coarse and fine location codes against 0 and 2. Both
 * request methods use request code 255, so the result callback must tell them apart by the
 * permission array.
 */
package com.cynevia.zhuanche.customer.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * 权限申请工具类
 */

public class PermissionUtils {
    /**
     * 是否拥有存储权限
     */
    public static boolean hasStoragePermission(Context context) {
        // Below API 23 permissions are granted at install time, so the method returns true; from
        // API 23 on, neither read nor write may be denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                    && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED;
        } else {
            return true;
        }
    }

    /**
     * 申请存储权限
     */
    public static void requestStoragePermission(Activity context) {
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 255);
    }

    /**
     * 是否拥有位置服务权限
     */
    public static boolean hasLocationPermission(Activity context) {
        // Coarse and fine location must both be granted for true.
        boolean hasPermissionCoarseLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_DENIED;
        boolean hasPermissionFineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_DENIED;
        return hasPermissionCoarseLocation && hasPermissionFineLocation;
    }

    public static boolean isPermissionCheckEnabled(Context context) {
        // Always returns true, whatever the context.
        return true;
    }

    /**
     * 检测定位权限是否勾选不再提示
     */
    public static boolean isLocationPermanentlyDenied(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            int coarseState = checkPermissionState(context, Manifest.permission.ACCESS_COARSE_LOCATION);
            int fineState = checkPermissionState(context, Manifest.permission.ACCESS_FINE_LOCATION);
            // Either location permission in state 0 is enough to return true.
            if (coarseState == 0 || fineState == 0) {//拒绝，并勾选不再提示
                return true;
            }
        }
        return false;
    }

    /**
     * @return 返回值含义
     * 0 : 拒绝，并勾选不再提示
     * 1: 同意
     * 2: 拒绝，未勾选不再提示
     */
    public static int checkPermissionState(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                // Casts context to Activity, so on API 23 and up callers must pass an Activity
                // whenever the permission is denied.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    //已拒绝，且未勾选不再提示
                    return 2;
                }
                return 0;
            }
        }
        return 1;
    }

    public static boolean shouldShowLocationRationale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // True when either location permission is denied but the system would still show a
            // rationale.
            if (checkPermissionState(context, Manifest.permission.ACCESS_COARSE_LOCATION) == 2 ||
                    checkPermissionState(context, Manifest.permission.ACCESS_FINE_LOCATION) == 2) {
                return true;
            }
        }
        return false;
    }

    public static void requestLocationPermission(Activity context) {
        View rootView = context.findViewById(android.R.id.content).getRootView();
        // The dialog is shown on the window's root view, and the system prompt is requested right
        // after it without waiting for the dialog.
        PermissionRationaleDialog.show(context, rootView,
                "位置权限使用说明：", "用于帮助您方便输入上车点、规划导航路线及位置共享");
        ActivityCompat.requestPermissions(context,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                255);
    }

    public static void onLocationPermissionDenied(Activity context) {
    }
}
