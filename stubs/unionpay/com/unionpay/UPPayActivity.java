// Stand-in for the UnionPay SDK (not served on Maven Central): the payment screen, which closes at once with the answer (cancelled by the user unless a test set another).
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UPPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String payResult = UPPayAssistEx.takeNextResult();
        Intent data = new Intent();
        data.putExtra("pay_result", payResult);
        setResult("cancel".equals(payResult) ? RESULT_CANCELED : RESULT_OK, data);
        finish();
    }
}
