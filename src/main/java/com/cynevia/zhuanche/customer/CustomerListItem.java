/*
 * Callbacks a presenter uses to deliver the results of loading the apply record, wallet accounts,
 * car types and cost estimate, and of submitting the application. Car types and cost estimate also
 * have a failure callback that says whether to retry.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.ApplyRecordDetail;
import com.cynevia.zhuanche.customer.bean.WalletAccount;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiCarType;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiExpectCostInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

import java.util.List;

/**
 * View of the home-school transfer apply screen, as HSTransferPresenter drives it. The tag is the
 * one the request was made with.
 */
public interface CustomerListItem extends BaseView {

    /**
     * null when there is no record.
     */
    void showApplyRecordDetail(ApplyRecordDetail detail);

    void showWalletAccounts(List<WalletAccount> walletAccounts);

    void showCarTypes(List<TaxiCarType> carTypes, String tag);

    void onLoadCarTypesFailed(String code, boolean needRetry);

    void showExpectCost(TaxiExpectCostInfo costInfo, String tag);

    void onEstimateCostFailed(boolean needRetry);

    /**
     * Takes a boxed Boolean, so null is a possible argument as well as true or false.
     */
    void onApplySubmitted(Boolean success);
}
