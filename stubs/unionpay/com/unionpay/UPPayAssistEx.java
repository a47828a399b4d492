// Stand-in for the UnionPay SDK (not served on Maven Central): opens a stand-in payment screen that answers cancelled by the user; only a test may set a paid answer.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {

    static final int REQUEST_CODE = 10;

    private static String nextResult;

    /**
     * Starts UPPayActivity for a result: the caller's onActivityResult gets an Intent whose
     * "pay_result" is "success", "fail" or "cancel".
     */
    public static void startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(context, UPPayActivity.class);
        intent.putExtra("tn", orderInfo);
        intent.putExtra("mode", mode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Tests only: the "pay_result" of the next payment screen, e.g. "success". */
    public static synchronized void setNextResult(String payResult) {
        nextResult = payResult;
    }

    static synchronized String takeNextResult() {
        String result = nextResult != null ? nextResult : "cancel";
        nextResult = null;
        return result;
    }
}
