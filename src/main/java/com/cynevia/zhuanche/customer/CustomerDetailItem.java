package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

import java.util.List;

/**
 * View of the current trips screen, as WaitHandlePresenter drives it. Each list is null when empty.
 */
public interface CustomerDetailItem extends BaseView {

    /**
     * Orders waiting for payment.
     */
    void showWaitingOrders(List<TaxiOrderInfo> orders);

    /**
     * Orders waiting for dispatch.
     */
    void showPendingOrders(List<TaxiOrderInfo> orders);

    /**
     * Orders in service.
     */
    void showCancelledOrders(List<TaxiOrderInfo> orders);
}
