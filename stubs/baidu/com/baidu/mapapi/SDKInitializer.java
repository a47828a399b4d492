// Stand-in for the Baidu map SDK (not served on Maven Central; the real one loads native code): records the privacy consent and the context.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {
    private static boolean agreePrivacy;
    private static Context context;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    /** As with the real SDK, the privacy consent must come first. */
    public static void initialize(Context context) throws BaiduMapSDKException {
        if (!agreePrivacy) throw new BaiduMapSDKException("privacy consent not given before initialize");
        SDKInitializer.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to initialize, or null before it; the bitmap descriptors read resources through it. */
    public static Context getContext() {
        return context;
    }
}
