/*
 * Loads pages of the customer's usable and unusable coupons and feeds them to a CouponView,
 * deciding after each page whether the view should keep loading. The two loaders share one pattern
 * and differ only in endpoint, view method and the flag they update. Each flag records whether its
 * list has ever produced a non-empty page.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;

import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.CouponContract;
import com.cynevia.zhuanche.customer.CouponView;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import java.util.List;

public class CouponPresenter extends BasePresenter<CouponView> implements CouponContract {
    /**
     * Set on the first non-empty usable page and never cleared in this class; it decides the
     * setLoading value after an empty or failed page.
     */
    private boolean hasLoadedUnusedCoupons = false;
    private boolean hasLoadedUsedCoupons = false;

    public CouponPresenter(Context context) {
        super(context);
    }

    public void loadUnusedCoupons(final int page, final int pageSize, boolean showLoading) {
        QueryCallback request = DataServiceAccess.getCustomerApi().listUsableCoupons(SessionUtils.getToken(this.context), SessionUtils.getCustomerId(this.context), page, pageSize);
        this.addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<List<CouponInfo>>>(this.view, showLoading){

            @Override
            public void onResult(QueryResult<List<CouponInfo>> result) {
                // The request is removed at the top of onResult, before the list is inspected.
                CouponPresenter.this.removeRequest(request);
                List<CouponInfo> list = result.getResult();
                if (result.isSuccess() && list != null && list.size() > 0) {
                    CouponPresenter.this.hasLoadedUnusedCoupons = true;
                    ((CouponView)CouponPresenter.this.view).showUsableCoupons(list);
                    // A short page ends the list: with pageSize 10 and 4 coupons setLoading(false)
                    // is called, while a full page of 10 leaves the loading state untouched for
                    // the next page.
                    if (list.size() < pageSize) {
                        CouponPresenter.this.view.setLoading(false);
                        return;
                    }
                } else {
                    // loaded ^ true negates the flag. An empty or failed answer before anything
                    // was shown gives setLoading(true); after an earlier non-empty page it gives
                    // setLoading(false).
                    boolean loaded = CouponPresenter.this.hasLoadedUnusedCoupons;
                    CouponPresenter.this.view.setLoading(loaded ^ true);
                    return;
                }
            }
        });
    }

    /**
     * Same flow as loadUnusedCoupons, using listUnusableCoupons, showExpiredCoupons and
     * hasLoadedUsedCoupons.
     */
    public void loadUsedCoupons(final int page, final int pageSize, boolean showLoading) {
        QueryCallback request = DataServiceAccess.getCustomerApi().listUnusableCoupons(SessionUtils.getToken(this.context), SessionUtils.getCustomerId(this.context), page, pageSize);
        this.addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<List<CouponInfo>>>(this.view, showLoading){

            @Override
            public void onResult(QueryResult<List<CouponInfo>> result) {
                CouponPresenter.this.removeRequest(request);
                List<CouponInfo> list = result.getResult();
                if (result.isSuccess() && list != null && list.size() > 0) {
                    CouponPresenter.this.hasLoadedUsedCoupons = true;
                    ((CouponView)CouponPresenter.this.view).showExpiredCoupons(list);
                    if (list.size() < pageSize) {
                        CouponPresenter.this.view.setLoading(false);
                        return;
                    }
                } else {
                    boolean loaded = CouponPresenter.this.hasLoadedUsedCoupons;
                    CouponPresenter.this.view.setLoading(loaded ^ true);
                    return;
                }
            }
        });
    }

}
