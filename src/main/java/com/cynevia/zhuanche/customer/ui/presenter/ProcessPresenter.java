/*
 * Backs the in-trip screen: it polls the assigned driver's location, re-dispatches the order,
 * confirms the dispatch fee, loads order details and cancels the order. Each method builds a
 * request through DataServiceAccess.getCustomerApi(), registers it with addRequest and attaches a
 * RetrofitCallback bound to the ProcessView. Results flow back through view callbacks such as
 * showNearbyCar, onReCallSuccess and onCancelSuccess. The order-detail call is the only one that
 * can close the screen, by finishing the hosting Activity when the server reports failure.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.app.Activity;
import android.content.Context;

import com.cynevia.zhuanche.customer.DataServiceAccess;
import okhttp3.MediaType;
import com.cynevia.zhuanche.customer.ItemDetailView;
import com.cynevia.zhuanche.customer.ProcessView;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.NearbyCarInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.util.List;

import okhttp3.RequestBody;

/**
 * ProcessPresenter
 * <p>
 * 行程中相关业务封装，如拉取订单详情，查询附近车辆，重新呼叫，取消订单
 */
public class ProcessPresenter extends BasePresenter<ProcessView> implements ItemDetailView {
    public ProcessPresenter(Context context) {
        super(context);
    }

    public void queryNearbyCars(String orderId) {
        // The body is a JSON array holding the one order id as a string, so orderId "A12" gives
        // ["A12"]; the id is inserted as-is, so it must not contain quotes or backslashes.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), "[\"" + orderId + "\"]");
        final QueryCallback<QueryResult<List<NearbyCarInfo>>> request =
                DataServiceAccess.getCustomerApi().listDriverLocationsByIds(SessionUtils.getToken(context), body);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<List<NearbyCarInfo>>>(view, false) {

            @Override
            public void onResult(QueryResult<List<NearbyCarInfo>> result) {
                removeRequest(request);
                List<NearbyCarInfo> nearbyCars = result.getResult();
                if (result.isSuccess() && nearbyCars != null && nearbyCars.size() > 0) {
                    // Only the first location in the list is shown; an empty, null or failed
                    // result leaves the view untouched.
                    view.showNearbyCar(nearbyCars.get(0));

                }
            }
        });
    }

    public void reCallCar(String orderId) {
        final QueryCallback<QueryResult> request = DataServiceAccess.getCustomerApi().callCar(
                SessionUtils.getToken(context), orderId);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult>(view, true) {

            @Override
            public void onResult(QueryResult result) {
                // Both outcomes call into the view; a failure also shows a fixed toast before
                // onReCallFailed.
                if (result.isSuccess()) {
                    view.onReCallSuccess();
                } else {
                    ToastUtils.show(context, "重新呼叫失败");
                    view.onReCallFailed();
                }
            }
        });
    }

    public void confirmDispatchFee(String orderId) {
        final QueryCallback<QueryResult> request = DataServiceAccess.getCustomerApi().updateOrderExpendState(
                SessionUtils.getToken(context), orderId);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult>(view, true) {
            @Override
            public void onResult(QueryResult result) {
            }
        });
    }

    /**
     * 查询进行中单
     *
     * @param orderId 订单id
     * @param orderNo 订单号
     */
    public void loadOrderInfo(String orderId, String orderNo) {
        // A failed result finishes the screen by casting the context to Activity, so the presenter
        // must be built with an Activity context; success updates the view only when it is
        // non-null.
        final QueryCallback<QueryResult<TaxiOrderInfo>> request = DataServiceAccess.getCustomerApi().getOrderDetail(orderId, orderNo);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<TaxiOrderInfo>>(view, false) {
            @Override
            public void onResult(QueryResult<TaxiOrderInfo> result) {
                removeRequest(request);
                if (result.isSuccess()) {
                    if (view != null) {
                        view.showOrderInfo(result.getResult());
                    }
                } else {
                    ((Activity)context).finish();
                }
            }
        });
    }

    /**
     * isCanCel decides whether the outcome is reported: when it is false the server cancel still
     * runs, but there is no toast, no onCancelSuccess and no removeRequest.
     */
    public void cancelOrder(String orderNo, String orderId, final boolean isCanCel) {
        final QueryCallback<QueryResult<String>> request =
                DataServiceAccess.getCustomerApi().cancelOrder(
                        SessionUtils.getToken(context), orderNo, orderId);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<String>>(view, true) {
            @Override
            public void onResult(QueryResult<String> result) {
                // 仅在需要时处理取消结果
                if(!isCanCel) {
                    return;
                }
                removeRequest(request);
                if (result.isSuccess()) {
                    view.onCancelSuccess();
                    ToastUtils.show(context, context.getString(R.string.cancelSuccess));
                } else {
                    ToastUtils.show(context, context.getString(R.string.cancelFailed));
                }
            }
        });
    }


}
