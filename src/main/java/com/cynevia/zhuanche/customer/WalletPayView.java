/*
 * Screen contract extending BaseView with nine display calls: account data, a query result,
 * loading on and off, two pay-channel lists, recharge activities, and text messages or errors.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.PayChannel;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.RechargeActivityInfo;
import com.cynevia.zhuanche.customer.bean.WalletAccount;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

import java.util.List;

public interface WalletPayView extends BaseView {

    void showAccount(WalletAccount account);

    /**
     * QueryResult is parameterized with String here, so the result payload reaches the view typed
     * as a String.
     */
    void showQueryResult(QueryResult<String> queryResult);

    void hideLoading();

    void showLoading();

    void showPayChannels(List<PayChannel> channels);

    void showRecentChannels(List<PayChannel> channels);

    void showActivities(List<RechargeActivityInfo> activities);

    void showMessage(String info);

    void showError(String err);
}
