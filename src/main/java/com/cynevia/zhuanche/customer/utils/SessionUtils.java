/*
 * Keeps every value in one private shared preferences file. Getters read it fresh, and setters
 * write with apply, which updates the in-memory values at once and the disk later. The cookie and
 * the customer JSON together make a session: isLoggedIn needs both, clearSession removes both, and
 * the many same-result getters all go through getToken or getCustomerInfo. Defaults make a fresh
 * install count as a first launch that needs password setup, with privacy not yet agreed and the
 * free-pay hint on.
 */
package com.cynevia.zhuanche.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

/**
 * The session and the app's flags, kept in shared preferences. The session is the cookie that the
 * login answer set (cookieCustomerId, cookieCredentialsId, ...) and the customer it belongs to.
 */
public class SessionUtils {

    private static final String PREFS = "session";
    private static final String KEY_COOKIE = "cookie";
    private static final String KEY_CUSTOMER = "customerInfo";
    private static final String KEY_CUSTOMER_CHANGED = "customerInfoChanged";
    private static final String KEY_NEEDS_PASSWORD = "needsPassword";
    private static final String KEY_FIRST_LAUNCH = "firstLaunch";
    private static final String KEY_PRIVACY_AGREED = "privacyAgreed";
    private static final String KEY_LOCATION_STATE = "locationState";
    private static final String KEY_FREE_PAY_HINT = "freePayHint";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Keeps the session cookie that the login answer set. */
    public static void saveLoginPhone(Context context, String cookie) {
        // Overwrites any earlier cookie but leaves the stored customer alone, so isLoggedIn
        // becomes true only after saveCustomerInfo as well.
        prefs(context).edit().putString(KEY_COOKIE, cookie).apply();
    }

    /** The session cookie, sent as the "cookie" header of every call that needs a session. */
    public static String getToken(Context context) {
        // Gives an empty string when no cookie is stored.
        return prefs(context).getString(KEY_COOKIE, "");
    }

    public static String getSessionToken(Context context) {
        return getToken(context);
    }

    public static String getUserToken(Context context) {
        return getToken(context);
    }

    public static String getAccessToken(Context context) {
        return getToken(context);
    }

    public static String getSessionId(Context context) {
        return getToken(context);
    }

    public static String getSessionParams(Context context) {
        return getToken(context);
    }

    /** Whether the session cookie names this customer. */
    public static boolean matchCustomerId(Context context, String customerId) {
        // Looks for the literal text cookieCustomerId=<id>; in the cookie. For id 12, a cookie
        // holding cookieCustomerId=12; matches, but cookieCustomerId=123; does not, and a pair at
        // the very end of the cookie with no semicolon is not found. A null or empty id gives
        // false.
        return !TextUtils.isEmpty(customerId) && getToken(context).contains("cookieCustomerId=" + customerId + ";");
    }

    public static void saveCustomerInfo(Context context, CustomerInfo info) {
        // Stored as Gson JSON. A null info is written as the JSON text null, which getCustomerInfo
        // reads back as null.
        prefs(context).edit().putString(KEY_CUSTOMER, new Gson().toJson(info)).apply();
    }

    public static CustomerInfo getCustomerInfo(Context context) {
        String json = prefs(context).getString(KEY_CUSTOMER, null);
        return json == null ? null : new Gson().fromJson(json, CustomerInfo.class);
    }

    public static CustomerInfo getCustomer(Context context) {
        return getCustomerInfo(context);
    }

    public static String getCustomerId(Context context) {
        CustomerInfo info = getCustomerInfo(context);
        // Falls back to an empty string when no customer is stored.
        return info == null ? "" : info.getCustomerId();
    }

    public static String getUserId(Context context) {
        return getCustomerId(context);
    }

    public static String getSessionUserId(Context context) {
        return getCustomerId(context);
    }

    public static String getUserPhone(Context context) {
        CustomerInfo info = getCustomerInfo(context);
        return info == null ? "" : info.getCustomerPhone();
    }

    public static boolean isLoggedIn(Context context) {
        // Both parts must be present; a cookie without a saved customer, or a customer without a
        // cookie, counts as logged out.
        return !TextUtils.isEmpty(getToken(context)) && getCustomerInfo(context) != null;
    }

    public static void clearSession(Context context) {
        // Only the cookie and the customer go; flags such as first launch, privacy agreement and
        // password setup survive a logout.
        prefs(context).edit().remove(KEY_COOKIE).remove(KEY_CUSTOMER).apply();
    }

    public static void clearUserInfo(Context context) {
        clearSession(context);
    }

    public static boolean logout(Context context) {
        clearSession(context);
        // Reads back straight after clearing; apply has already updated the in-memory values, so
        // this normally returns true.
        return !isLoggedIn(context);
    }

    /** A new account sets its password after its first login; SetPwdActivity clears this. */
    public static boolean needsPasswordSetup(Context context) {
        // Defaults to true, so an account is treated as needing a password until
        // setLoggedIn(context, false) is stored.
        return prefs(context).getBoolean(KEY_NEEDS_PASSWORD, true);
    }

    public static void setLoggedIn(Context context, boolean needsPassword) {
        // Despite its name, this stores only the password-setup flag; the session itself comes
        // from saveLoginPhone and saveCustomerInfo.
        prefs(context).edit().putBoolean(KEY_NEEDS_PASSWORD, needsPassword).apply();
    }

    public static boolean isCustomerInfoChanged(Context context) {
        return prefs(context).getBoolean(KEY_CUSTOMER_CHANGED, false);
    }

    public static void setCustomerInfoChanged(Context context, boolean changed) {
        // A flag that stays set until something writes false.
        prefs(context).edit().putBoolean(KEY_CUSTOMER_CHANGED, changed).apply();
    }

    public static void setRefreshFlag(Context context, boolean changed) {
        setCustomerInfoChanged(context, changed);
    }

    public static boolean isFirstLaunch(Context context) {
        return prefs(context).getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public static void setFirstLaunch(Context context, boolean firstLaunch) {
        prefs(context).edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }

    public static boolean isAuthAgreed(Context context) {
        return prefs(context).getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public static void setPrivacyAgreed(Context context, boolean agreed) {
        prefs(context).edit().putBoolean(KEY_PRIVACY_AGREED, agreed).apply();
    }

    /** The location permission: 2 not asked yet, 1 granted, 0 denied. */
    public static int getRoleType(Context context) {
        // Shares its key with setLocationState, which writes the values read here.
        return prefs(context).getInt(KEY_LOCATION_STATE, 2);
    }

    public static void setLocationState(Context context, int state) {
        prefs(context).edit().putInt(KEY_LOCATION_STATE, state).apply();
    }

    public static boolean isFreePayHintEnabled(Context context) {
        return prefs(context).getBoolean(KEY_FREE_PAY_HINT, true);
    }

    public static boolean shouldShowFreePayHint(Context context) {
        return isFreePayHintEnabled(context);
    }

    public static void setFreePayHintEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_FREE_PAY_HINT, enabled).apply();
    }

    public static void setWalletNoteAgreed(Context context, boolean agreed) {
        prefs(context).edit().putBoolean("walletNoteAgreed", agreed).apply();
    }

    public static void setRechargeNoteAgreed(Context context, boolean agreed) {
        prefs(context).edit().putBoolean("rechargeNoteAgreed", agreed).apply();
    }

    public static void setCallCarGuideShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean("callCarGuideShown", shown).apply();
    }

    public static void saveSelectedCarTypes(Context context, Set<String> carTypes) {
        prefs(context).edit().putStringSet("selectedCarTypes", carTypes).apply();
    }

    /** The car types chosen last, or null when none was ever saved (the screens then preselect defaults). */
    public static Set<String> getSelectedCarTypes(Context context) {
        Set<String> saved = prefs(context).getStringSet("selectedCarTypes", null);
        // A copy is returned because a set from getStringSet must not be modified; callers may
        // change this one freely.
        return saved == null ? null : new HashSet<>(saved);
    }

    /** Where a downloaded car icon was saved, by its tag. */
    public static void cacheImagePath(Context context, String tag, String path) {
        // Each tag gets its own key with the icon. prefix, so tag suv is kept under icon.suv; a
        // second call for the same tag replaces the path.
        prefs(context).edit().putString("icon." + tag, path).apply();
    }

    public static String getCachedIconPath(Context context, String tag) {
        // null when no path was cached for that tag.
        return prefs(context).getString("icon." + tag, null);
    }

    public static String getCarIconPath(Context context, String tag) {
        return getCachedIconPath(context, tag);
    }
}
