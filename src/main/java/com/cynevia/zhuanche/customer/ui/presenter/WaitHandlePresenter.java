/*
 * Fetches three order lists for CustomerDetailItem and counts how many of them have finished in
 * retryCount. loadWaitingOrders pages through listOrdersWaitingPay, loadPendingOrders takes
 * everything from listAllOrdersWaitingDispatch, and loadCancelledOrders pages through
 * listOrdersInService. Each loader passes its list, or null when the call fails or comes back
 * empty, to its own show method. Its onFinish then bumps the shared counter, removes the request
 * and runs onRequestEnd. If a caller sets the counter to 0 and then starts each loader once,
 * getRetryCount reaches 3 once all three have finished.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;

import com.cynevia.zhuanche.customer.CustomerDetailContract;
import com.cynevia.zhuanche.customer.CustomerDetailItem;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import java.util.List;

public class WaitHandlePresenter extends BasePresenter<CustomerDetailItem> implements CustomerDetailContract {
    /**
     * Counts the answers of all three loaders once each is handed over. Only setRetryCount lowers
     * it.
     */
    private int retryCount = 0;
    public WaitHandlePresenter(Context context) {
        super(context);
    }

    /**
     * page and pageSize pass straight through. Unlike the TravelPresenter loaders, no short-page
     * or page-1 handling is done here, and the view alone decides what an empty page means.
     */
    public void loadWaitingOrders(final int page, final int pageSize, final boolean showLoading) {
        QueryCallback<QueryResult<List<TaxiOrderInfo>>> b = DataServiceAccess.getCustomerApi().listOrdersWaitingPay(SessionUtils.getToken(context), SessionUtils.getUserId(context), page, pageSize);
        addRequest(b);
        b.onResult(new RetrofitCallback<QueryResult<List<TaxiOrderInfo>>>(view, showLoading) {
            @Override
            public void onSuccess(QueryResult<List<TaxiOrderInfo>> listQueryResult) {
                List<TaxiOrderInfo> taxiOrderInfos = listQueryResult.getResult();
                if (listQueryResult.isSuccess() && taxiOrderInfos != null && taxiOrderInfos.size() > 0) {
                    view.showWaitingOrders(taxiOrderInfos);
                } else {
                    // null, not an empty list, tells the view there are no waiting orders; a
                    // failed call looks the same.
                    view.showWaitingOrders(null);
                }
            }

            @Override
            public void onFinish() {
                // Counted after onSuccess has handed the list over, so the third answer finds
                // all three lists in the view.
                retryCount++;
                removeRequest(b);
                // The bookkeeping runs first, and the base callback's onRequestEnd is still
                // reached afterwards.
                super.onRequestEnd();
            }
        });
    }

    /**
     * Returns the shared count of answers from all three loaders.
     */
    public int getRetryCount() {
        return retryCount;
    }

    public void loadPendingOrders() {
        // No paging is used here: listAllOrdersWaitingDispatch returns the whole set, and false is
        // passed where the paged loaders pass showLoading.
        QueryCallback<QueryResult<List<TaxiOrderInfo>>> b = DataServiceAccess.getCustomerApi().listAllOrdersWaitingDispatch(SessionUtils.getToken(context), SessionUtils.getUserId(context));
        addRequest(b);
        b.onResult(new RetrofitCallback<QueryResult<List<TaxiOrderInfo>>>(view, false) {
            @Override
            public void onSuccess(QueryResult<List<TaxiOrderInfo>> listQueryResult) {

                List<TaxiOrderInfo> taxiOrderInfos = listQueryResult.getResult();
                if (listQueryResult.isSuccess() && taxiOrderInfos != null && taxiOrderInfos.size() > 0) {
                    view.showPendingOrders(taxiOrderInfos);
                } else {
                    view.showPendingOrders(null);
                }
            }

            @Override
            public void onFinish() {
                // The same counter is bumped by all three loaders, so the order in which they
                // finish makes no difference to the total.
                retryCount++;
                removeRequest(b);
                super.onRequestEnd();
            }
        });
    }

    /**
     * Overwrites the shared counter. For example, setting 0 before a new round makes the count
     * cover that round only, so after two loaders finish, getRetryCount returns 2.
     */
    public void setRetryCount(int count) {
        this.retryCount = count;
    }

    public void loadCancelledOrders(final int page, final int pageSize, final boolean showLoading) {
        // Queries listOrdersInService, the same endpoint that TravelPresenter.loadHistoryOrders
        // pages through, and hands the result to showCancelledOrders.
        QueryCallback<QueryResult<List<TaxiOrderInfo>>> b = DataServiceAccess.getCustomerApi().listOrdersInService(SessionUtils.getToken(context), SessionUtils.getUserId(context), page, pageSize);
        addRequest(b);
        b.onResult(new RetrofitCallback<QueryResult<List<TaxiOrderInfo>>>(view, showLoading) {
            @Override
            public void onSuccess(QueryResult<List<TaxiOrderInfo>> listQueryResult) {

                List<TaxiOrderInfo> taxiOrderInfos = listQueryResult.getResult();
                if (listQueryResult.isSuccess() && taxiOrderInfos != null && taxiOrderInfos.size() > 0) {
                    view.showCancelledOrders(taxiOrderInfos);
                } else {
                    // As with the other two loaders, an empty or failed answer reaches the view as
                    // null.
                    view.showCancelledOrders(null);
                }
            }

            @Override
            public void onFinish() {
                retryCount++;
                removeRequest(b);
                super.onRequestEnd();
            }
        });
    }
}
