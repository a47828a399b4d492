/*
 * Declares the payment-screen presenter operations bound to a PayView: loading channels, payments,
 * prepayments, coupons and the order, plus cancel, pay and settle, each keyed by an order id.
 */
package com.cynevia.zhuanche.customer;

import android.app.Activity;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

public interface CustomerView3 extends MvpPresenter<PayView> {

    void loadPayChannels(String orderId);

    void loadPayments(String orderId);

    void loadPrepayments(String orderId);

    void loadCoupons(String orderId);

    void loadTaxiOrder(String orderId, boolean isRefresh);

    void cancelOrder(String orderId, String couponId);

    void pay2(Activity activity, String orderId, String couponId, String channelCode, boolean isAppPay);

    void settleOrder(String orderId, String couponId);
}
