/*
 * Runs an Alipay payment off the main thread and reports the outcome through a PayCallback. pay
 * starts a new thread that blocks in PayTask.payV2, then posts the result map to a Handler. The
 * Handler parses the map and calls one callback method chosen by the result status. The callback
 * lives in a static field that every getInstance call replaces, and reset clears both that field
 * and the shared instance, so the next getInstance builds a new helper.
 */
package com.cynevia.zhuanche.customer.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayHelper {
    private static PayCallback callback;
    private static AlipayHelper instance;
    // 每次调用都会替换当前的回调
    public static AlipayHelper getInstance(PayCallback callback) {
        AlipayHelper.callback = callback;
        if (instance == null) {
            synchronized (AlipayHelper.class) {
                if (instance == null) {
                    instance = new AlipayHelper();
                }
            }
        }
        return instance;
    }

    public static void reset() {
        callback = null;
        instance = null;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.parse();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // callback is read only when the result arrives, so a getInstance call
                        // made while the payment is running redirects this result to the newer
                        // callback.
                        callback.onSuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 支付处理中
                        callback.onProcessing();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 该笔订单取消了
                        callback.onCancel();
                    } else {
                        // 该笔订单支付失败
                        callback.onFailure();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void pay(Activity activity, String orderString) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderString, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
