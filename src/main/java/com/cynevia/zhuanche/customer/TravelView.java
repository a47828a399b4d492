/*
 * Declares the callbacks TravelPresenter uses to hand order lists and outcomes back to the screen.
 * Each kind of list has its own show method, and paging, empty lists, deletion and applying each
 * have their own signal.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

import java.util.List;

/**
 * View of the order lists, as TravelPresenter drives it: one show method per list.
 */
public interface TravelView extends BaseView {

    /**
     * Orders waiting for payment.
     */
    void addOrders(List<TaxiOrderInfo> orders);

    /**
     * Orders in service.
     */
    void showOrders(List<TaxiOrderInfo> orders);

    /**
     * Finished orders in a time range.
     */
    void showRangeOrders(List<TaxiOrderInfo> orders);

    /**
     * Cancelled orders in a time range.
     */
    void showSearchResult(List<TaxiOrderInfo> orders);

    void showNoMoreData();

    void showEmptyView();

    void onDeleteSuccess();

    void onApplySuccess();
}
