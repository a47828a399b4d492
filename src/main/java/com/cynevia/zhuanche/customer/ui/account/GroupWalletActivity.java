/*
 * Shows the balances of one group wallet account, whose id and name arrive as intent extras, and
 * links to that account's bills. initData sets up the title bar, then loadAccount asks
 * RechargePresenter for the account, and showAccount fills the binding when the answer arrives. Of
 * the WalletPayView callbacks, only showAccount does anything here.
 */
package com.cynevia.zhuanche.customer.ui.account;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.PayChannel;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.RechargeActivityInfo;
import com.cynevia.zhuanche.customer.bean.WalletAccount;
import com.cynevia.zhuanche.customer.BaseFeeDetailBinding2;
import com.cynevia.zhuanche.customer.WalletPayView;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.RechargePresenter;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;

import java.util.List;

public class GroupWalletActivity extends BaseActivity<RechargePresenter> implements WalletPayView {

    /**
     * Read from the AccountId extra in loadAccount and passed on to BillActivity when the bill
     * button is tapped.
     */
    private String accountId;
    private BaseFeeDetailBinding2 binding;

    private void loadAccount() {
        EmptyViewUtils.resetEmptyView(binding.contentView);
        this.accountId = getIntent().getStringExtra("AccountId");
        presenter.loadWalletAccount(this.accountId, true);
        // The name from the AccountName extra shows until showAccount replaces it with the group
        // and department name from the server.
        binding.setName(getIntent().getStringExtra("AccountName"));
    }

    @Override
    public void showAccount(WalletAccount account) {
        EmptyViewUtils.hideEmptyView(binding.contentView);
        String groupName = account.getGroupCustomerName();
        // Adds the department after a hyphen only when one is set; e.g. group A with department B
        // shows A-B, and with no department it shows just A.
        if (!TextUtils.isEmpty(account.getDepartmentName())) {
            groupName += "-" + account.getDepartmentName();
        }
        binding.setName(groupName);
        binding.setMoney(DateTimeUtils.formatTwoDecimalsDouble(account.getTotalBalance()));
        // The binding's phone and address slots hold the frozen amount and the available balance,
        // each passed through DateTimeUtils.formatTwoDecimalsDouble.
        binding.setPhone(DateTimeUtils.formatTwoDecimalsDouble(account.getFrozenAmount()));
        binding.setAddress(DateTimeUtils.formatTwoDecimalsDouble(account.getAvailableBalance()));
    }

    @Override
    public void initPresenter() {
        presenter = new RechargePresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_wallet);
        binding.titleBar.setActivity(this);
        binding.titleBar.setShowBack(true);
        binding.titleBar.setTitle(getString(R.string.str_account_group));
        binding.titleBar.setRightText(getString(R.string.str_bill));
        binding.titleBar.rightText.setTextColor(getResources().getColor(R.color.gray_light));
        binding.titleBar.rightText.setOnClickListener(view -> {
            Intent intent = new Intent(GroupWalletActivity.this, BillActivity.class);
            intent.putExtra("AccountId", accountId);
            startActivity(intent);
        });
        // Runs after the bill button is wired, but within the same initData call, so accountId is
        // set before any tap can read it.
        loadAccount();
    }

    @Override
    public void showRecentChannels(List<PayChannel> recentChannels) {

    }

    @Override
    public void showQueryResult(QueryResult<String> response) {

    }

    @Override
    public void showPayChannels(List<PayChannel> channels) {

    }

    @Override
    public void showActivities(List<RechargeActivityInfo> activities) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
