/*
 * Presents wallet accounts in a full-width list at the bottom of the screen and reports the tapped
 * account to a listener. initData inflates the layout, exposes the dialog to its binding, sets
 * full width, builds the list and anchors the window to the bottom. The adapter is built on the
 * same list the dialog keeps, so a click position maps straight back into accounts. Each row's
 * icon, title and note visibility come from the account's wallet type, and its subtitle comes from
 * the available balance.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.DialogChooseAccountBinding;
import com.cynevia.zhuanche.customer.ItemAccountChooseBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.WalletAccount;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

import java.util.List;

public class ChooseAccountDialog extends BaseDialog {

    private List<WalletAccount> accounts;
    private DialogChooseAccountBinding binding;
    private Activity activity;

    public interface OnAccountSelectedListener {
        void onAccountSelected(WalletAccount account);
    }

    /**
     * Checked at click time; while it is null a tap only closes the dialog.
     */
    private OnAccountSelectedListener listener;

    public ChooseAccountDialog(Activity activity, List<WalletAccount> accounts) {
        super(activity, R.style.dialog_bottom_style);
        this.accounts = accounts;
        this.activity = activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_choose_account, null, false);
        this.setContentView(binding.getRoot());
        binding.setDialog(this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setUpAccountList();
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void initPresenter() {

    }

    private void setUpAccountList() {
        BaseQuickAdapter adapter = new AccountAdapter(accounts);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(activity, 1, 0, 0));
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog is dismissed first and the listener is called afterwards with the
                // account at the clicked position.
                dismiss();
                if (listener != null){
                    listener.onAccountSelected(accounts.get(position));
                }
            }
        });
    }

    class AccountAdapter extends BaseQuickAdapter<WalletAccount, BaseViewHolder> {

        AccountAdapter(List<WalletAccount> accounts) {
            super(R.layout.item_account_choose, accounts);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, WalletAccount account) {
            ItemAccountChooseBinding itemBinding = DataBindingUtil.bind(baseViewHolder.itemView);
            // bind returns null when the row view was not inflated from a data-binding layout;
            // such rows are left as they are.
            if (itemBinding == null) return;

            // Only the two listed wallet type codes set the icon, title and note; for any other
            // code those keep whatever the recycled row last showed. For the second code, group
            // name "A" with department "Sales" gives the title "A-Sales", and an empty department
            // leaves just "A".
            if ("CWT0001".equals(account.getCustomerWalletType())) {
                itemBinding.noteView.setVisibility(View.GONE);
                itemBinding.setTitleText(account.getGroupCustomerName());
                itemBinding.setIconDrawable(ChooseAccountDialog.this.getContext().getResources().getDrawable(R.drawable.ic_personal));
            } else if ("CWT0002".equals(account.getCustomerWalletType())) {
                itemBinding.noteView.setVisibility(View.VISIBLE);
                itemBinding.setIconDrawable(ChooseAccountDialog.this.getContext().getResources().getDrawable(R.drawable.ic_account_company));
                String name = account.getGroupCustomerName();
                if (!TextUtils.isEmpty(account.getDepartmentName())) {
                    name = name + "-" + account.getDepartmentName();
                }
                itemBinding.setTitleText(name);
            }
            // The subtitle is set for every account, whatever the branch above did.
            itemBinding.setSubtitleText("可用余额：" + DateTimeUtils.formatTwoDecimalsDouble(account.getAvailableBalance()) + "元");
            itemBinding.executePendingBindings();
        }
    }

    public void setOnAccountSelectedListener(OnAccountSelectedListener listener) {
        this.listener = listener;
    }

}
