/*
 * Gathers static helpers that wrap Android system services and intents: process and root checks,
 * device id, version and channel lookups, keyboard control, settings, dialer and installer
 * screens, and image uri conversion for uploads. Each method stands alone and takes the Context it
 * needs. startPage, navigateTo, dialPhone, callPhone and isWeixinInstalled only forward to another
 * helper. Intents that may start from a Context that is not an activity carry
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.cynevia.zhuanche.customer.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.cynevia.zhuanche.customer.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * System helpers: process, device and version facts, the keyboard, settings and phone screens.
 */
public class AppUtils {

    /** Whether this process is the app's main one (named after the package). */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without the service or a process list there is nothing to compare, so the process is
        // treated as the main one; the same default applies when no entry has this pid.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                // Extra processes of an app are named package:suffix, so only an exact match on
                // the package name marks the main one.
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    /** Whether an su binary stands in one of the usual places. */
    public static boolean isRooted() {
        // Only checks whether a file named su exists in these folders; nothing is run.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static String getDeviceId(Context context) {
        // Reads the ANDROID_ID setting through the content resolver.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Falls back to an empty name, and getVersionCode to 0, when the package cannot be found.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void startActivity(Context context, Class<?> activity) {
        // A plain explicit intent with no flags or extras; startPage and navigateTo lead here.
        context.startActivity(new Intent(context, activity));
    }

    public static void hideKeyboard(View view) {
        // Uses the view's window token, so the view must be attached to a window.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        // Focus comes first because the input method shows the keyboard for the focused view;
        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void openAppSettings(Context context) {
        // The package uri opens this app's own details page in system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Whether the system location service is on (GPS or network provider). */
    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider counts as on; a missing location manager counts as off.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void startPage(Context context, Class<?> activity) {
        startActivity(context, activity);
    }

    public static void navigateTo(Context context, Class<?> activity) {
        startActivity(context, activity);
    }

    /** Opens the dialer with phone filled in; the user places the call. */
    public static void dial(Context context, String phone) {
        // ACTION_DIAL, unlike ACTION_CALL, needs no call permission, because the user starts the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void dialPhone(Context context, String phone) {
        dial(context, phone);
    }

    public static void callPhone(Context context, String phone) {
        dial(context, phone);
    }

    private static boolean isInstalled(Context context, String packageName) {
        // A package the manager cannot find throws NameNotFoundException, which is read as not
        // installed.
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isWeixinInstalled(Context context) {
        return isWeChatInstalled(context);
    }

    /** Whether the Bank of Communications app, which pays PCT0020 orders, is installed. */
    public static boolean isPackageInstalled(Context context) {
        return isInstalled(context, "com.bankcomm.Bankcomm");
    }

    /** The channel the build was published on: the application meta-data "CHANNEL", else "". */
    public static String getChannel(Context context) {
        try {
            // GET_META_DATA is needed, or metaData is not loaded. A value of any type, such as a
            // number, is turned into text with String.valueOf.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }

    /** Asks the system installer to install apk, shared through the app's file provider. */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android 7 a file uri may not be passed to another app, so a content uri from the
        // FileProvider is used instead. Its authority must be the package name plus .fileProvider,
        // and read permission is granted to the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * The picked or taken image as a file uri whose path the upload can read: a file uri as it is,
     * a media store image by its file, any other content (such as the file provider's) copied into
     * the cache folder.
     */
    public static Uri toContentUri(Context context, Uri uri) {
        // A null uri passes through as null, and a file uri already has a readable path.
        if (uri == null || "file".equals(uri.getScheme())) {
            return uri;
        }
        // Asks the provider for the media DATA column, which holds a file path; try-with-resources
        // closes the cursor on every path.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.MediaColumns.DATA) >= 0) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                // A path is used only if that file is on disk; otherwise, as with a missing
                // column, the content is copied below.
                if (path != null && new File(path).exists()) {
                    return Uri.fromFile(new File(path));
                }
            }
        } catch (RuntimeException ignored) {
            // a provider without a file column
        }
        // The millisecond timestamp keeps the names of copies from different calls apart.
        File copy = new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // openInputStream can return null, and then no uri is given back.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A failed read or write yields null, so callers must handle a null uri.
            return null;
        }
        return Uri.fromFile(copy);
    }

    /** Unhooks the drawables of view and its descendants from them, so a closing screen is not kept by them. */
    public static void releaseView(View view) {
        if (view == null) {
            return;
        }
        // Only the background drawable is detached; setCallback(null) drops the drawable's
        // reference back to the view.
        Drawable background = view.getBackground();
        if (background != null) {
            background.setCallback(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recurses into every child, so the whole subtree is walked.
            for (int i = 0; i < group.getChildCount(); i++) {
                releaseView(group.getChildAt(i));
            }
        }
    }

    /** Whether the app's setup did not run in this process (App.onCreate returned early), so its screens cannot work. */
    public static boolean needsRestart(Activity activity) {
        return App.getInstance() == null;
    }
}
