/*
 * Drives order cancellation in two steps: first fetching the cancel reasons for an order, then
 * submitting a cancellation with the chosen reason. Both requests are registered with addRequest
 * and use RetrofitCallback with the loading flag set to true. Failures of the reason lookup all
 * give the view null. The outcome of a cancellation is reported with a toast built from string
 * resources.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;

import com.cynevia.zhuanche.customer.ApiResponse;
import com.cynevia.zhuanche.customer.CancelOrderContract;
import com.cynevia.zhuanche.customer.CancelReasonView;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.bean.CancelOrderReasonInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;

import java.io.IOException;

public class CancelOrderPresenter extends BasePresenter<CancelReasonView> implements CancelOrderContract {
    public CancelOrderPresenter(Context context) {
        super(context);
    }

    //加载取消原因
    public void loadCancelReasons(String orderId) {
        // Sends the session token, the order id and the fixed code "DCT0001" as the reason-lookup
        // parameters.
        QueryCallback<QueryResult<CancelOrderReasonInfo>> request = DataServiceAccess.getCustomerApi().getCancelReasons(
                SessionUtils.getSessionToken(context), orderId, "DCT0001");
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<CancelOrderReasonInfo>>(view, true) {
            @Override
            public void onServerError(ApiResponse<?> response) {
                super.onServerError(response);
                // The cast decides which showCancelReason signature the null argument binds to.
                if(null != view)
                    view.showCancelReason((CancelOrderReasonInfo) null);
            }

            @Override
            public void onResult(QueryResult<CancelOrderReasonInfo> response) {
                // An unsuccessful reply sends null to the view, the same value the error overrides
                // use.
                if (response.isSuccess()) {
                    view.showCancelReason(response.getResult());
                } else {
                    view.showCancelReason((CancelOrderReasonInfo) null);
                }
            }

            @Override
            public void onClientError(ApiResponse<?> response) {
                super.onClientError(response);
                if(null != view)
                    view.showCancelReason((CancelOrderReasonInfo) null);
            }

            @Override
            public void onNetworkError(IOException e) {
                super.onNetworkError(e);
                if(null != view)
                    view.showCancelReason((CancelOrderReasonInfo) null);
            }
        });
    }

    //取消订单
    public void cancelOrder(String orderId, String cancelReason) {
        // Cancels orderId with the given reason text using the session token stored for the
        // presenter's context.
        QueryCallback<QueryResult<String>> request = DataServiceAccess.getCustomerApi().cancelOrder(SessionUtils
                .getSessionToken(context), orderId, cancelReason);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<String>>(view, true) {

            @Override
            public void onResult(QueryResult<String> response) {
                removeRequest(request);
                // On success, the view clears its reason list before the success toast appears. A
                // failed reply only shows the failure toast.
                if (response.isSuccess()) {
                    view.clearReasons();
                    ToastUtils.showToast(context, context.getString(R.string.cancelSuccess));
                } else {
                    ToastUtils.showToast(context, context.getString(R.string.cancelFailed));
                }
            }
        });
    }
}
