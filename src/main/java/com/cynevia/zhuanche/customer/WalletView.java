/*
 * Shows wallet records. Expenses and incomes arrive as separate lists, and the no-more-data and
 * empty states each have their own callback.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.taxi.WalletRecordIn;
import com.cynevia.zhuanche.customer.bean.taxi.WalletRecordOut;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

import java.util.List;

/**
 * 钱包收支记录View接口
 */
public interface WalletView extends BaseView {

    void showNoMoreData();

    void showEmptyView();

    //显示用户消费支出信息
    void showExpenses(List<WalletRecordOut> walletRecordList);

    void showIncomes(List<WalletRecordIn> walletRecordList);

}
