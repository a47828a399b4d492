/*
 * Callbacks through which the payment screens receive pay channels, payments, prepayments, coupons
 * and the taxi order. They also receive the network payment number and the order update, payment
 * success and payment finished events.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.bean.PayChannel;
import com.cynevia.zhuanche.customer.bean.PaymentInfo;
import com.cynevia.zhuanche.customer.bean.PrepaymentInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

import java.util.List;

/**
 * View of the order payment screens, as PayPresenter drives it.
 */
public interface PayView extends BaseView {

    /**
     * null when the order has no channels.
     */
    void showPayChannels(List<PayChannel> payChannels);

    void showPayments(List<PaymentInfo> payments);

    void showPrepayments(List<PrepaymentInfo> prepayments);

    /**
     * null when the order has no coupons.
     */
    void showCoupons(List<CouponInfo> coupons);

    void showTaxiOrder(TaxiOrderInfo orderInfo);

    /**
     * Separate from showTaxiOrder, so the view handles a failed order load on its own path.
     */
    void onTaxiOrderError();

    /**
     * The order was paid from the wallet or at zero cost.
     */
    void onOrderUpdated();

    void showPaymentNo(String networkPaymentNo);

    void onPaymentSuccess();

    void onPaymentFinished();
}
