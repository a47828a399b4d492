/*
 * Looks up airports by name using the session token and shows the matching list. The view is
 * cleared when the list is empty or null, when the result is a failure, and on server, network or
 * client errors. The request is registered before it is enqueued and removed in onFinish.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;

import com.cynevia.zhuanche.customer.ApiResponse;
import com.cynevia.zhuanche.customer.AirportListView;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.ListPresenter;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.AirportInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import java.io.IOException;
import java.util.List;

public class AirportPresenter extends BasePresenter<AirportListView> implements ListPresenter {

    public AirportPresenter(Context context) {
        super(context);
    }

    public void queryAirports(String airportName) {
        QueryCallback request = DataServiceAccess.getCustomerApi().listAirports(
                SessionUtils.getToken(context), airportName);
        addRequest(request);
        request.enqueue(new RetrofitCallback<QueryResult<List<AirportInfo>>>(view, true) {
            @Override
            public void onResult(QueryResult<List<AirportInfo>> result) {
                List<AirportInfo> list = result.getResult();
                // A successful result with a null or empty list clears the view, just as a failed
                // one does.
                if (result.isSuccess() && list != null && list.size() > 0) {
                    ((AirportListView) view).showAirports(list);
                } else {
                    view.clear();
                }
            }

            @Override
            public void onServerError(ApiResponse<?> sd) {
                // When the view has already been detached, server and network errors are ignored
                // entirely, so neither the base handling nor clear runs.
                if (view == null) return;
                super.onServerError(sd);
                view.clear();
            }

            @Override
            public void onNetworkError(IOException e) {
                if (view == null) return;
                super.onNetworkError(e);
                view.clear();
            }

            @Override
            public void onClientError(ApiResponse<?> sd) {
                super.onClientError(sd);
                view.clear();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Removal happens in onFinish, after the base finish handling, rather than in
                // onResult.
                removeRequest(request);
            }
        });
    }
}
