/*
 * Pages through wallet income and expense records for WalletView. Both loaders follow one
 * contract. A successful, non-empty page goes to showIncomes or showExpenses, and a page shorter
 * than pageSize also triggers showNoMoreData. An empty or failed answer shows the empty view on
 * page 1 and only the no-more-data marker on later pages. Each request is registered with
 * addRequest and removed with removeRequest at the start of onSuccess.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;

import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.MemberView;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.WalletView;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.WalletRecordIn;
import com.cynevia.zhuanche.customer.bean.taxi.WalletRecordOut;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import java.util.List;

/**
 * 收支明细页面Presenter
 */

public class WalletRecordPresenter extends BasePresenter<WalletView> implements MemberView {

    public WalletRecordPresenter(Context context) {
        super(context);
    }

    /**
     * s is sent to listWalletFlowIn as the argument after the session user id. b is handed to the
     * callback where other loaders pass showLoading. Neither is checked here.
     */
    public void loadIncomeRecords(String s, boolean b, final int page, final int pageSize) {
        QueryCallback<QueryResult<List<WalletRecordIn>>> callback = DataServiceAccess.getCustomerApi()
                .listWalletFlowIn(SessionUtils.getToken(context), SessionUtils.getUserId(context),
                        s, page, pageSize);
        addRequest(callback);
        callback.onResult(new RetrofitCallback<QueryResult<List<WalletRecordIn>>>
                (view, b) {
            @Override
            public void onSuccess(QueryResult<List<WalletRecordIn>> listQueryResult) {
                removeRequest(callback);
                List<WalletRecordIn> incomeRecordList = listQueryResult.getResult();
                // Success alone is not enough: a null or empty list is handled like a failure.
                if (listQueryResult.isSuccess() && incomeRecordList != null && incomeRecordList.size() > 0) {
                    view.showIncomes(incomeRecordList);
                    // With pageSize 20, a page of 20 records leaves paging open, while a page of 5
                    // is shown and then closed with showNoMoreData.
                    if (incomeRecordList.size() < pageSize) {
                        view.showNoMoreData();
                    }
                } else {
                    // Only an empty first page clears the screen to the empty view; an empty later
                    // page keeps what is shown and marks the end.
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
     * userId is sent in addition to the session's own user id, and type and date go along
     * unchanged to listWalletFlowOut.
     */
    public void loadExpenseRecords(String userId, boolean showLoading, final String type,
                                   final String date, final int page, final int pageSize) {
        QueryCallback<QueryResult<List<WalletRecordOut>>> callback =
                DataServiceAccess.getCustomerApi()
                        .listWalletFlowOut(SessionUtils.getToken(context),
                                SessionUtils.getUserId(context), userId, type, date, page, pageSize);
        addRequest(callback);
        callback.onResult(new RetrofitCallback<QueryResult<List<WalletRecordOut>>>
                (view, showLoading) {
            @Override
            public void onSuccess(QueryResult<List<WalletRecordOut>> walletRecordOutQueryResult) {
                removeRequest(callback);
                List<WalletRecordOut> expenseRecordList = walletRecordOutQueryResult.getResult();
                // Same rule as the income list: a null or empty list is handled like a failed
                // call.
                if (walletRecordOutQueryResult.isSuccess() && expenseRecordList != null && expenseRecordList.size() > 0) {
                    view.showExpenses(expenseRecordList);
                    // Short-page end detection works as for incomes: a page of fewer than pageSize
                    // records is shown and then closed.
                    if (expenseRecordList.size() < pageSize) {
                        view.showNoMoreData();
                    }
                } else {
                    // An empty or failed first page shows the empty view; on page 2 or later, only
                    // the end marker is added.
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
}
