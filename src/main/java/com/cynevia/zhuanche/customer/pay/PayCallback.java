/*
 * The four outcomes AlipayHelper reports; each payment result triggers exactly one of them.
 */
package com.cynevia.zhuanche.customer.pay;

public interface PayCallback {
    void onProcessing();
    void onSuccess();
    void onCancel();
    void onFailure();
}
