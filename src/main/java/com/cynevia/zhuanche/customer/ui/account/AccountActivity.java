/*
 * Shows the customer's wallets: one main balance at the top and a list of the remaining group
 * wallets below it. initData binds the layout, builds the adapter and shows a loading state.
 * onStart then fetches the wallet list with the session token and user id, so the list is fetched
 * again each time the screen becomes visible. The success callback stores the chosen main wallet's
 * id in walletId, which openMainWallet later forwards. Tapping a group row opens
 * GroupWalletActivity. A network error with no group rows on screen shows a retry view that calls
 * loadWallets again.
 */
package com.cynevia.zhuanche.customer.ui.account;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.AccountActivityBinding;
import com.cynevia.zhuanche.customer.AccountItemBinding;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.WalletAccount;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

import java.io.IOException;
import java.util.List;

public class AccountActivity extends BaseActivity {
    private AccountActivityBinding binding;
    private WalletAccountAdapter adapter;
    /**
     * Set only by a successful loadWallets; read by openMainWallet.
     */
    private String walletId;

    private void loadWallets() {
        DataServiceAccess.getCustomerApi().listWallets(SessionUtils.getToken(this),
                SessionUtils.getUserId(this)).enqueue(new RetrofitCallback<QueryResult<List<WalletAccount>>>(this, true) {
            @Override
            public void onSuccess(QueryResult<List<WalletAccount>> result) {
                // On a failed result only a toast is shown, and the loading state set in initData
                // is left in place.
                if(result.isSuccess()) {
                    EmptyViewUtils.showContent(binding.container);
                    List<WalletAccount> accounts = result.getResult();
                    // A null or empty list leaves the balance, walletId and the rows unchanged.
                    if(accounts != null && accounts.size() > 0) {
                        // The CWT0001 wallet is shown as the main balance, the others are listed below it
                        WalletAccount defaultAccount = accounts.get(0);
                        // The loop does not break, so the last CWT0001 wallet wins if several
                        // match; if none matches, the first wallet stays the default.
                        for(WalletAccount account : accounts) {
                            if("CWT0001".equals(account.getCustomerWalletType())) {
                                defaultAccount = account;
                            }
                        }
                        // walletId stays null until a load succeeds with at least one account, so
                        // openMainWallet can pass a null "AccountId" before then.
                        walletId = defaultAccount.getCustomerWalletId();
                        binding.setBalance(DateTimeUtils.formatTwoDecimalsFloat(defaultAccount.getAvailableBalance()) + "元");
                        // Removing from the returned list means the adapter receives only the
                        // other wallets. For example, three wallets with the CWT0001 one at index
                        // 1 leave two rows, and hasGroupAccounts becomes true.
                        accounts.remove(defaultAccount);
                        binding.setHasGroupAccounts(accounts.size() > 0);
                        if(adapter != null) {
                            adapter.setNewData(accounts);
                        }
                    }
                } else {
                    ToastUtils.showToast(AccountActivity.this, "钱包账户列表获取失败");
                }
            }
        });
    }

    private void setupAccountList() {
        // Each row opens GroupWalletActivity with the same "AccountId" key that openMainWallet
        // sends to WalletActivity.
        adapter = new WalletAccountAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            WalletAccount account = (WalletAccount) adapter.getData().get(position);
            Intent intent = new Intent(this, GroupWalletActivity.class);
            intent.putExtra("AccountId", account.getCustomerWalletId());
            intent.putExtra("AccountName", account.getGroupCustomerName());
            startActivity(intent);
        });

        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 20, 0));
        binding.recyclerView.setAdapter(adapter);
    }

    public void openMainWallet(){
        Intent intent = new Intent(this, WalletActivity.class);
        intent.putExtra("AccountId", walletId);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here rather than in initData refreshes the balances whenever the user comes
        // back from a wallet or group screen.
        loadWallets();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account);
        binding.setActivity(this);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_mine_wallet));
        binding.titleBar.setShowBack(true);
        binding.titleBar.setRightText("");
        setupAccountList();
        // The loading state stays until loadWallets calls showContent or onNetError swaps in the
        // retry view.
        EmptyViewUtils.showLoading(binding.container);
    }

    @Override
    public void onNetError(IOException e) {
        super.onNetError(e);
        // The adapter never holds the main wallet, so a customer with only that wallet counts as
        // empty here even after an earlier successful load.
        if(adapter.getData() == null || adapter.getData().size() <= 0) {
            EmptyViewUtils.showNetError(this, binding.container, this::loadWallets);
        }
    }

    /**
     * Renders one group wallet per row through data binding on the row's item view.
     */
    private class WalletAccountAdapter extends BaseQuickAdapter<WalletAccount, BaseViewHolder> {
        WalletAccountAdapter() {
            super(R.layout.item_account);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletAccount account) {
            AccountItemBinding itemBinding = DataBindingUtil.bind(helper.itemView);
            String name = account.getGroupCustomerName();
            String dep = account.getDepartmentName();
            // The department is appended with a hyphen, so name A and department B show as "A-B";
            // a null or empty department shows just the name.
            itemBinding.setLabel(TextUtils.isEmpty(dep) ? name : (name + "-" + dep));
            itemBinding.setValue(DateTimeUtils.formatTwoDecimalsFloat(account.getAvailableBalance()) + "元");
            itemBinding.executePendingBindings();
        }
    }
}
