/*
 * Sends common-address requests for the signed-in user (delete, save and paged list), each
 * carrying the session token and user id, and reports the results to the view. Each request is
 * registered with addRequest before it is enqueued and removed with removeRequest when its result
 * arrives. hasLoadedData records whether the list sequence begun at page 1 has returned any rows,
 * which decides the refreshing flag when a later page comes back empty.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;

import com.cynevia.zhuanche.customer.AddressPresenterContract;
import com.cynevia.zhuanche.customer.CommonAddressView;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.CommonAddressInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.util.List;

public class AddressPresenter extends BasePresenter<CommonAddressView> implements AddressPresenterContract {

    private boolean hasLoadedData;

    public AddressPresenter(Context context) {
        super(context);
    }

    public void deleteAddress(String recordId) {
        QueryCallback request = DataServiceAccess.getCustomerApi().deleteCommonAddress(SessionUtils.getToken(context), SessionUtils.getUserId(context), recordId);
        addRequest(request);
        request.enqueue(new RetrofitCallback<QueryResult>(view, true) {
            @Override
            public void onResult(QueryResult result) {
                removeRequest(request);
                // On success the view is told to showEmpty; on failure only a toast appears and
                // the view is not touched.
                if (result.isSuccess()) {
                    view.showEmpty();
                } else {
                    ToastUtils.show(context, "地址删除失败");
                }
            }
        });
    }

    public void addAddress(String name, String cellphone, int type, int cityId, String address, String latitude, String longitude) {
        QueryCallback request = DataServiceAccess.getCustomerApi().saveCommonAddress(SessionUtils.getToken(context), SessionUtils.getUserId(context),
                name, cellphone, type, cityId, address, latitude, longitude);
        addRequest(request);
        request.enqueue(new RetrofitCallback<QueryResult>(view, true) {
            @Override
            public void onResult(QueryResult result) {
                removeRequest(request);
                if (result.isSuccess()) {
                    view.onAddressAdded();
                } else {
                    ToastUtils.show(context, "地址添加失败");
                }
            }
        });
    }

    public void loadAddresses(int page, int rows, boolean showLoading) {
        // A page-1 load starts a new sequence, so rows from earlier loads no longer count.
        if (page == 1) {
            hasLoadedData = false;
        }
        QueryCallback request = DataServiceAccess.getCustomerApi().listCommonAddresses(SessionUtils.getToken(context), SessionUtils.getUserId(context), page, rows);
        addRequest(request);
        request.enqueue(new RetrofitCallback<QueryResult<List<CommonAddressInfo>>>(view, showLoading) {
            @Override
            public void onResult(QueryResult<List<CommonAddressInfo>> result) {
                removeRequest(request);
                List<CommonAddressInfo> data = result.getResult();
                if (result.isSuccess() && data != null && data.size() > 0) {
                    hasLoadedData = true;
                    ((CommonAddressView) view).showCommonAddresses(data);
                    // a page shorter than requested is the last one
                    if (data.size() < rows) {
                        // With rows 10, a page of 7 items calls setRefreshing(true), while a full
                        // page of 10 leaves the flag alone so another page can be requested.
                        view.setRefreshing(true);
                    }
                } else {
                    // A failed or empty page passes true when earlier pages of this sequence had
                    // rows, and false when page 1 itself was empty. For example, page 3 returning
                    // nothing after page 2 returned rows gives true.
                    view.setRefreshing(hasLoadedData);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Besides the base finish handling, this hides the loading indicator that
                // showLoading may have shown.
                view.hideLoading();
            }
        });
    }
}
