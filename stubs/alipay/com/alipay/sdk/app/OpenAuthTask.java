// Stand-in for the Alipay SDK (not served on Maven Central): answers every authorisation as cancelled by the user; only a test may set an accepted answer.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {

    public enum BizType {
        Deduct
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    private static final int CANCELLED = 6001;

    private static Integer nextCode;
    private static String nextMemo;
    private static Bundle nextBundle;

    public OpenAuthTask(Activity activity) {
    }

    /** The answer reaches the callback on the main thread, after this call returns. */
    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback,
            boolean showLoading) {
        // This stub ignores scheme, params and showLoading and opens nothing, unlike the real SDK,
        // which hands the authorisation to Alipay.
        final int code;
        final String memo;
        final Bundle bundle;
        synchronized (OpenAuthTask.class) {
            code = nextCode != null ? nextCode : CANCELLED;
            memo = nextCode != null ? nextMemo : "用户取消";
            bundle = nextCode != null && nextBundle != null ? nextBundle : new Bundle();
            nextCode = null;
            nextMemo = null;
            nextBundle = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, memo, bundle));
    }

    /** Tests only: the answer to the next execute call, e.g. 9000 for authorised. */
    public static synchronized void setNextResult(int resultCode, String memo, Bundle bundle) {
        nextCode = resultCode;
        nextMemo = memo;
        nextBundle = bundle;
    }
}
