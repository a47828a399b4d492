/*
 * Holds one instance over the application context. On init it starts the Baidu map SDK only when
 * the stored privacy-agreement flag is set; otherwise init does nothing and can be called again
 * later.
 */
package com.cynevia.zhuanche.customer.utils;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;

/**
 * Starts the outside SDKs at launch. The map SDK starts only once the user has agreed to the privacy
 * terms; before that StartActivity starts it on agreement.
 */
public class SdkUtils {

    private static SdkUtils instance;
    private final Context context;

    private SdkUtils(Context context) {
        this.context = context;
    }

    public static synchronized SdkUtils getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton does not hold on to an activity.
            instance = new SdkUtils(context.getApplicationContext());
        }
        return instance;
    }

    public void init() {
        if (SessionUtils.isAuthAgreed(context)) {
            SDKInitializer.setAgreePrivacy(context, true);
            SDKInitializer.initialize(context);
        }
    }
}
