package com.cynevia.zhuanche.customer.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.baidu.mapapi.map.MapView;

public class ScreenUtils {
    /**
     * 有虚拟功能键时获取可用高度，否则获取屏幕原始高度
     */
    public static int getScreenHeight(Context context) {
        // Non-Xiaomi devices always take the usable height. Xiaomi devices take the real height
        // only when the navigation bar is hidden.
        if (hasNavigationBar(context)) {
            return ScreenUtils.getDisplayHeight(context);
        }
        return getRealScreenHeight(context);
    }

    /**
     * 获取屏幕原始尺寸高度，包括虚拟功能键高度
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // If the WindowManager is null, the metrics stay zero and 0 is returned.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(dm);
        }
        return dm.heightPixels;
    }

    /**
     * 获取屏幕可用高度
     */
    public static int getDisplayHeight(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    /**
     * 获取屏幕可用宽度
     */
    public static int getDisplayWidth(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    public static int dpToPx(Context context, float dpValue) {
        // The scale is width / 360 as a float: 1080 px wide gives 3, and 1000 gives about 2.78.
        float screenDensity = context.getResources().getDisplayMetrics().widthPixels / 360f;
        return (int) (dpValue * screenDensity + 0.5f);
    }

    public static int spToPx(Context context, float spValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (spValue * metrics.scaledDensity + 0.5f);
    }

    /**
     * 是否有虚拟功能键，仅对小米设备做判断
     */
    public static boolean hasNavigationBar(Context context) {
        if (ScreenUtils.isXiaomi()) {
            return isNavigationBarShown(context);
        } else {
            return true;
        }
    }

    /**
     * 是否是小米设备
     */
    public static boolean isXiaomi() {
        return Build.MANUFACTURER.equals("Xiaomi");
    }

    /**
     * 未开启全面屏手势时显示虚拟功能键
     */
    public static boolean isNavigationBarShown(Context context) {
        // A missing setting reads as 0, which counts as the bar being shown.
        return Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) == 0;
    }

    /**
     * 获取地图上方可见高度
     */
    public static int getMapVisibleHeight(Context context, MapView mapView) {
        Rect rect = new Rect();
        mapView.getWindowVisibleDisplayFrame(rect);
        // The navigation bar height is subtracted from the bottom of the window's visible frame.
        return rect.bottom - EmptyViewUtils.getNavigationBarHeight(context);
    }

    /**
     * 对app进行密度适配
     */
    public static void adaptDensityToWidth(Context context) {
        Resources.getSystem().getDisplayMetrics();
        DisplayMetrics appdm = context.getResources().getDisplayMetrics();
        // width/360 is float division. 1080 gives 3.0 and densityDpi 480, and 1200 gives about
        // 3.33. The shared metrics are changed in place, so all
        // later dp conversions through these resources use the new value.
        appdm.density = appdm.widthPixels / 360f; //设定基准值 360dp
        appdm.densityDpi = (int) (appdm.density * (DisplayMetrics.DENSITY_MEDIUM));
    }

    /**
     * 对Activity进行密度适配
     */
    public static void adaptDensityForActivity(Activity context, Application application) {
        if (context == null)
            return;
        // 获取屏幕分辨率
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();

        // The same scale is applied to both the application and the activity metrics.
        // Only conversions made after this call see it, so it must run before the activity
        // inflates its layout.
        float density = metrics.widthPixels / 360f; //设定基准值 360dp
        int densityDpi = (int) (density * (DisplayMetrics.DENSITY_MEDIUM)); //系统密度

        metrics.density = density;
        metrics.densityDpi = densityDpi;
        DisplayMetrics activityMetrics = context.getResources().getDisplayMetrics();
        activityMetrics.density = density;
        activityMetrics.densityDpi = densityDpi;
        Configuration config = context.getResources().getConfiguration();
        config.densityDpi = densityDpi;
        context.getResources().updateConfiguration(config, activityMetrics); //修改当前activity中的系统密度
    }

    public static int getAdaptedDensityDpi(Context context) {
        // Matches the densityDpi the adapt methods set: 1080 px gives 3 × 160 = 480.
        return (int) (context.getResources().getDisplayMetrics().widthPixels / 360f * 160);
    }

}
