/*
 * Loads the user's car order lists in four flavours, deletes orders in batches and files refund
 * applications, feeding each outcome to TravelView. The four loaders share one paging contract. A
 * successful, non-empty page goes to that loader's own view method, and a page shorter than
 * pageSize also triggers showNoMoreData. An empty or failed answer shows the empty view on page 1
 * but only the no-more-data marker on later pages. Every request is registered with addRequest
 * before its callback is attached, and removed with removeRequest as the first step of onSuccess.
 * Only page 1 is treated as the first page, so callers must count pages from 1.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;

import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.TravelView;
import com.cynevia.zhuanche.customer.TripDetailView;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.util.List;

public class TravelPresenter extends BasePresenter<TravelView> implements TripDetailView{
    public TravelPresenter(Context context) {
        super(context);
    }

    /**
     * 汽车订单列表
     */
    public void loadOrders(final int page, final int pageSize, final boolean showLoading) {
        // Pages through listOrdersWaitingPay; page and pageSize go to the server unchanged, and
        // the same pageSize later decides whether this was the last page.
        QueryCallback<QueryResult<List<TaxiOrderInfo>>> b = DataServiceAccess.getCustomerApi().listOrdersWaitingPay(SessionUtils.getToken(context), SessionUtils.getUserId(context), page, pageSize);
        addRequest(b);
        b.onResult(new RetrofitCallback<QueryResult<List<TaxiOrderInfo>>>(view, showLoading) {
            @Override
            public void onSuccess(QueryResult<List<TaxiOrderInfo>> listQueryResult) {
                removeRequest(b);
                List<TaxiOrderInfo> taxiOrderInfos = listQueryResult.getResult();
                // A page counts as data only when the call succeeded and the list is non-null and
                // non-empty; anything else falls to the empty or no-more branch below.
                if(listQueryResult.isSuccess()&&taxiOrderInfos!=null&&taxiOrderInfos.size()>0){
                    // This loader alone hands its page to addOrders; the other three use
                    // showOrders, showRangeOrders and showSearchResult, so each list type reaches
                    // the view through its own entry point.
                    view.addOrders(taxiOrderInfos);
                    // A short page ends paging: with pageSize 10, a page of 7 orders is shown and
                    // then showNoMoreData follows. A full page of 10 leaves paging open even if
                    // nothing remains, and the next, empty page then reports the end.
                    if(taxiOrderInfos.size()<pageSize){
                        view.showNoMoreData();

                    }
                } else {
                    // An empty page 1 means the list as a whole is empty. On page 3, say, earlier
                    // pages are already on screen, so only the end marker is added.
                    if (page == 1) {
                        view.showEmptyView();
                    } else {
                        //没有更多了
                        view.showNoMoreData();
                    }
                }

            }
        });
    }

    /**
     * 汽车历史订单
     */
    public void loadHistoryOrders(final int page, final int pageSize, final boolean showLoading) {
        // Same paging rules as loadOrders, but over listOrdersInService, with pages going to
        // showOrders.
        QueryCallback<QueryResult<List<TaxiOrderInfo>>> b = DataServiceAccess.getCustomerApi().listOrdersInService(SessionUtils.getToken(context), SessionUtils.getUserId(context), page, pageSize);
        addRequest(b);
        b.onResult(new RetrofitCallback<QueryResult<List<TaxiOrderInfo>>>(view, showLoading) {
            @Override
            public void onSuccess(QueryResult<List<TaxiOrderInfo>> listQueryResult) {
                removeRequest(b);
                List<TaxiOrderInfo> taxiOrderInfos = listQueryResult.getResult();
                if(listQueryResult.isSuccess()&&taxiOrderInfos!=null&&taxiOrderInfos.size()>0){
                    view.showOrders(taxiOrderInfos);
                    if(taxiOrderInfos.size()<pageSize){
                        view.showNoMoreData();

                    }
                } else {
                    if (page == 1) {
                        view.showEmptyView();
                    } else {
                        //没有更多了
                        view.showNoMoreData();
                    }
                }

            }
        });
    }

    /**
     * 汽车时间范围订单列表
     */
    public void loadOrdersInRange(String startDate, String endDate, final int page, final int pageSize, final boolean showLoading) {
        // startDate and endDate pass straight to listFinishedOrdersByUseVehicleTime without any
        // check or reformatting here, so they must already be in the form that endpoint takes.
        QueryCallback<QueryResult<List<TaxiOrderInfo>>> b = DataServiceAccess.getCustomerApi().listFinishedOrdersByUseVehicleTime(SessionUtils.getToken(context), SessionUtils.getUserId(context), startDate, endDate, page, pageSize);
        addRequest(b);
        b.onResult(new RetrofitCallback<QueryResult<List<TaxiOrderInfo>>>(view, showLoading) {
            @Override
            public void onSuccess(QueryResult<List<TaxiOrderInfo>> listQueryResult) {
                removeRequest(b);
                List<TaxiOrderInfo> taxiOrderInfos = listQueryResult.getResult();
                if(listQueryResult.isSuccess()&&taxiOrderInfos!=null&&taxiOrderInfos.size()>0){
                    view.showRangeOrders(taxiOrderInfos);
                    if(taxiOrderInfos.size()<pageSize){
                        view.showNoMoreData();

                    }
                } else {
                    if (page == 1) {
                        view.showEmptyView();
                    } else {
                        //没有更多了
                        view.showNoMoreData();
                    }
                }

            }
        });
    }

    /**
     * 汽车搜索订单
     */
    public void loadOrdersByKeyword(String type, String key, final int page, final int pageSize, final boolean showLoading) {
        // type and key are passed as given to listCancelledOrdersByUseVehicleTime. Matches arrive
        // through showSearchResult under the same short-page and page-1 empty rules.
        QueryCallback<QueryResult<List<TaxiOrderInfo>>> b = DataServiceAccess.getCustomerApi().listCancelledOrdersByUseVehicleTime(SessionUtils.getToken(context), SessionUtils.getUserId(context), type, key, page, pageSize);
        addRequest(b);
        b.onResult(new RetrofitCallback<QueryResult<List<TaxiOrderInfo>>>(view,showLoading) {
            @Override
            public void onSuccess(QueryResult<List<TaxiOrderInfo>> listQueryResult) {
                removeRequest(b);
                List<TaxiOrderInfo> taxiOrderInfos = listQueryResult.getResult();
                if (listQueryResult.isSuccess() && taxiOrderInfos != null && taxiOrderInfos.size() > 0) {
                    view.showSearchResult(taxiOrderInfos);
                    if (taxiOrderInfos.size() < pageSize) {
                        view.showNoMoreData();
                    }
                } else {
                    if (page == 1) {
                        view.showEmptyView();
                    } else {
                        //没有更多了
                        view.showNoMoreData();
                    }
                }

            }
        });
    }

    /**
     * Sends all ids in one request, with the loading flag set to true. Success gives a single
     * onDeleteSuccess for the whole batch; a failed answer only shows a toast, and the presenter
     * leaves the view's list as it was.
     */
    public void deleteOrders(List<String> list) {
        QueryCallback<QueryResult<String>> b = DataServiceAccess.getCustomerApi().deleteFinishedOrders(SessionUtils.getToken(context), SessionUtils.getUserId(context), list);
        addRequest(b);
        b.onResult(new RetrofitCallback<QueryResult<String>>(view, true) {
            @Override
            public void onSuccess(QueryResult<String> stringQueryResult) {
                removeRequest(b);
                if(stringQueryResult.isSuccess()){
                    view.onDeleteSuccess();
                } else {
                    ToastUtils.showToast(context, "删除失败，请重试");
                }
            }
        });
    }

    public void applyForRefund(String orderId, String reason) {
        System.out.println(reason);
        // orderId and reason go unchanged to applyItinerary. The view is told only of success,
        // through onApplySuccess; a failed answer ends in a toast.
        QueryCallback<QueryResult<String>> b = DataServiceAccess.getCustomerApi().applyItinerary(SessionUtils.getToken(context), SessionUtils.getUserId(context), orderId, reason);
        addRequest(b);
        b.onResult(new RetrofitCallback<QueryResult<String>>(view, true) {
            @Override
            public void onSuccess(QueryResult<String> result) {
                removeRequest(b);
                if(result.isSuccess()){
                    view.onApplySuccess();
                } else {
                    ToastUtils.showToast(context,"申请失败，请检查网络稍后重试");
                }
            }
        });
    }

    public void removeRecords(List<String> list) {
        // A raw QueryResult is enough because only isSuccess is read. Otherwise this mirrors
        // deleteOrders, but over deleteCancelledOrders.
        QueryCallback<QueryResult> b = DataServiceAccess.getCustomerApi().deleteCancelledOrders(SessionUtils.getToken(context), SessionUtils.getUserId(context), list);
        addRequest(b);
        b.onResult(new RetrofitCallback<QueryResult>(view, true) {
            @Override
            public void onSuccess(QueryResult result) {
                removeRequest(b);
                if(result.isSuccess()){
                    view.onDeleteSuccess();
                } else {
                    ToastUtils.showToast(context, "删除失败，请重试");
                }
            }
        });
    }

}
