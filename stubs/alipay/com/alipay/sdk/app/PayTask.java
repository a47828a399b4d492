// Stand-in for the Alipay SDK (not served on Maven Central): answers every payment as cancelled by the user; only a test may set a paid answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    /**
     * Returns the result map ("resultStatus", "result", "memo"). Without a test-set answer the
     * user cancelled: resultStatus "6001".
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // orderInfo and showPayLoading are ignored: no order is sent and no payment screen
        // appears, unlike the real SDK, which takes the user through paying the given order.
        Map<String, String> result = takeNextResult();
        if (result == null) {
            result = new HashMap<>();
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }

    /** Tests only: the answer to the next payV2 call, e.g. "9000" for paid. */
    public static synchronized void setNextResult(String resultStatus, String result, String memo) {
        nextResult = new HashMap<>();
        nextResult.put("resultStatus", resultStatus);
        nextResult.put("result", result);
        nextResult.put("memo", memo);
    }

    private static synchronized Map<String, String> takeNextResult() {
        Map<String, String> result = nextResult;
        nextResult = null;
        return result;
    }
}
