// Stand-in for the com.galtaria pay SDK (obfuscated name a; not served): the payment screen, which closes at once with the answer (cancelled by the user unless a test set another).
package com.galtaria.e;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class a extends Activity {

    private static String nextResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String payResult = takeNextResult();
        Intent data = new Intent();
        data.putExtra("pay_result", payResult);
        setResult("cancel".equals(payResult) ? RESULT_CANCELED : RESULT_OK, data);
        finish();
    }

    /** Tests only: the "pay_result" of the next payment screen, e.g. "success". */
    public static synchronized void setNextResult(String payResult) {
        nextResult = payResult;
    }

    private static synchronized String takeNextResult() {
        String result = nextResult != null ? nextResult : "cancel";
        nextResult = null;
        return result;
    }
}
