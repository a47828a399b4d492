/*
 * Shows one account's wallet records as a paged, pull-to-refresh list, either incomes or expenses,
 * depending on the BillType argument. initData builds the list and requests page 1 through
 * WalletRecordPresenter, and the WalletView callbacks this fragment implements handle the replies.
 * showIncomes and showExpenses map records into WalletRecordInfo rows, showNoMoreData adds a
 * footer, and showEmptyView shows a placeholder. pageNo is shared by all of these: every request
 * path sets it before loadData, and the callbacks use it to decide whether to replace the rows or
 * append to them. Expense loads also carry a month range chosen in setupList or pickMonth.
 */
package com.cynevia.zhuanche.customer.ui.account;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.BillBindingBase;
import com.cynevia.zhuanche.customer.WalletRecordBaseBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.WalletView;
import com.cynevia.zhuanche.customer.bean.WalletRecordInfo;
import com.cynevia.zhuanche.customer.bean.taxi.WalletRecordIn;
import com.cynevia.zhuanche.customer.bean.taxi.WalletRecordOut;
import com.cynevia.zhuanche.customer.dialog.DatePickerDialog;
import com.cynevia.zhuanche.customer.ui.base.BaseFragment;
import com.cynevia.zhuanche.customer.ui.presenter.WalletRecordPresenter;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.NetworkUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BillFragment extends BaseFragment<WalletRecordPresenter> implements BaseQuickAdapter.OnItemClickListener, WalletView {
    public static final int TYPE_INCOME = 0;
    public static final int TYPE_EXPENSE = 1;

    private BillBindingBase binding;

    /**
     * 1-based page number. Refresh and a month change reset it to 1, load-more raises it, and
     * onNetError lowers it again when a later page fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Only expense requests send startTime and endTime; income requests ignore them.
     */
    private String startTime;
    private String endTime;
    private BillAdapter adapter;

    private int billType;
    private String accountId;

    /**
     * Created once by showNoMoreData and reused afterwards; onRefresh may detach it.
     */
    private TextView footerView;

    private void setupList() {
        if(billType == TYPE_INCOME) {
            binding.setTitle(null);
        } else {
            // Expense records start filtered to the current month
            Calendar now = Calendar.getInstance();
            // Calendar.MONTH is zero-based, hence the +1. The label takes the form year + "年" +
            // month + "月", and the same text with "01日 00:00:00" appended gives the first day of
            // the month.
            String date = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月";
            startTime = DateTimeUtils.getMonthStart(date + "01日 00:00:00");
            // The initial range ends at the current moment rather than at the month's end, unlike
            // pickMonth, which uses getMonthEnd.
            endTime = DateTimeUtils.formatDateTime(new Date());
            binding.setTitle(date);
        }
        binding.setFragment(this);
        adapter = new BillAdapter();
        adapter.setOnItemClickListener(this);
        binding.setHeaderState(new SpaceItemDecoration(context, 1, 16, 16));
        binding.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request; onNetError steps it back if that
                // request fails.
                pageNo = pageNo + 1;
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // Load-more is re-enabled because showNoMoreData or showEmptyView may have turned
                // it off.
                refreshLayout.setEnableLoadMore(true);
                loadData(false);
                // The footer is removed only if the list held at least one full page (10 rows)
                // when the refresh was triggered.
                if (footerView != null && adapter != null && adapter.getData().size() >= pageSize) {
                    adapter.removeFooterView(footerView);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new WalletRecordPresenter(context);
    }

    @Override
    public void showExpenses(List<WalletRecordOut> expenses) {
        binding.refreshLayout.finishRefresh(true);
        binding.refreshLayout.finishLoadMore(true);
        binding.refreshLayout.setEnableLoadMore(true);
        // Page 1 replaces the rows by clearing the adapter's list in place before appending; later
        // pages only append.
        if(pageNo == 1) {
            List<WalletRecordInfo> infos =  adapter.getData();
            if (infos != null) infos.clear();
        }
        List<WalletRecordInfo> newData = new ArrayList<>();
        for(WalletRecordOut expense : expenses) {
            WalletRecordInfo info = new WalletRecordInfo();
            info.setRecordType("支付订单");
            info.setRecordMoney("-" + DateTimeUtils.formatTwoDecimalsFloat(expense.getTotalFlowOutAmount()));
            info.setRechargeType(expense.getCustomerWalletFlowOutType());
            info.setDealTime(expense.getFlowOutTime());
            info.setDealContent(expense.getFlowOutNote());
            info.setRealRechargeAmount(expense.getRechargeFlowOutAmount());
            info.setPresentRechargeAmount(expense.getGiftFlowOutAmount());
            newData.add(info);
        }
        adapter.addData(newData);
    }

    @Override
    public View createRootView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_bill, null, false);
        return binding.getRoot();
    }

    /**
     * Arguments come from newInstance. Without them billType stays 0 (TYPE_INCOME) and accountId
     * stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            billType = getArguments().getInt("BillType");
            accountId = getArguments().getString("AccountId");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the field, because the adapter parameter has the same name.
        WalletRecordInfo info = this.adapter.getData().get(position);
        Intent intent = new Intent(context, BillDetailActivity.class);
        intent.putExtra("AccountRecord", info);
        startActivity(intent);
    }

    @Override
    public void showIncomes(List<WalletRecordIn> incomes) {
        binding.refreshLayout.finishRefresh(true);
        binding.refreshLayout.finishLoadMore(true);
        binding.refreshLayout.setEnableLoadMore(true);
        if(pageNo == 1) {
            List<WalletRecordInfo> infos =  adapter.getData();
            if (infos != null) infos.clear();
        }
        List<WalletRecordInfo> newData = new ArrayList<>();
        for(WalletRecordIn income : incomes) {
            WalletRecordInfo info = new WalletRecordInfo();
            info.setRecordType("充值");
            info.setRecordMoney("+" + DateTimeUtils.formatTwoDecimalsFloat(income.getTotalFalowInAmount()));
            info.setRechargeType(income.getCustomerWalletFlowInType());
            info.setDealTime(income.getFlowInTime());
            info.setDealContent(income.getFlowInNote());
            info.setRealRechargeAmount(income.getRechargeFlowInAmount());
            info.setPresentRechargeAmount(income.getGiftFlowInAmount());
            newData.add(info);
        }
        adapter.addData(newData);
    }

    public void pickMonth() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), 6);
        datePickerDialog.setListener((yearMonth) -> {
            binding.setTitle(yearMonth);
            // Both bounds are derived from the first day of the picked month, so the range covers
            // that whole month. Resetting pageNo to 1 makes the reply replace the current rows.
            startTime = DateTimeUtils.getMonthStart(yearMonth + "01日 00:00:00");
            endTime = DateTimeUtils.getMonthEnd(yearMonth + "01日 00:00:00");
            binding.refreshLayout.setEnableLoadMore(true);
            pageNo = 1;
            loadData(true);
        });
        datePickerDialog.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Income requests are paged only; expense requests also pass the month range.
     */
    private void loadData(boolean showLoading) {
        if(billType == TYPE_INCOME) {
            presenter.loadIncomeRecords(accountId, showLoading, pageNo, pageSize);
        } else {
            presenter.loadExpenseRecords(accountId, showLoading, startTime, endTime, pageNo, pageSize);
        }
    }

    @Override
    public void showNoMoreData() {
        binding.refreshLayout.finishLoadMore(true);
        // Load-more stays off until a refresh or a month change turns it back on.
        binding.refreshLayout.setEnableLoadMore(false);
        if (footerView == null) {
            footerView = EmptyViewUtils.createFooterView(context, "没有更多账单了");
        }
        adapter.setFooterView(footerView);
    }

    @Override
    public void showEmptyView() {
        // Clearing the data lets the adapter show the empty view set next.
        adapter.setNewData(null);
        adapter.setEmptyView(EmptyViewUtils.createEmptyView(context, R.drawable.ic_no_bill, "暂无账单"));
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.finishRefresh(true);
    }

    /**
     * Factory that passes the bill type and account through arguments, which onCreate reads back.
     */
    public static BillFragment newInstance(int billType, String accountId) {
        BillFragment fragment = new BillFragment();
        Bundle args = new Bundle();
        args.putInt("BillType", billType);
        args.putString("AccountId", accountId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupList();
        loadData(true);
    }

    @Override
    public void onNetError(IOException e) {
        super.onNetError(e);
        binding.refreshLayout.finishRefresh(false);
        binding.refreshLayout.finishLoadMore(false);
        // Steps back the load-more increment so the next attempt asks for the same page. Page 1 is
        // never lowered.
        if (pageNo > 1) pageNo = pageNo - 1;
        // If rows are already shown, a failure only stops the spinners. With no rows, refresh and
        // load-more are disabled and a retry view is shown instead.
        if(adapter.getData() == null || adapter.getData().size() <= 0) {
            binding.refreshLayout.setEnableRefresh(false);
            binding.refreshLayout.setEnableLoadMore(false);
            adapter.setEmptyView(EmptyViewUtils.createNetErrorView(context, R.drawable.ic_no_message,
                    getString(R.string.noNetConnection), getString(R.string.reLoad), view -> {
                        // A retry re-enables only pull-to-refresh; load-more comes back when
                        // showIncomes or showExpenses receives a page.
                        if(NetworkUtils.isAnyNetworkConnected(context)) {
                            binding.refreshLayout.setEnableRefresh(true);
                            loadData(true);
                        } else {
                            ToastUtils.showToast(context, getString(R.string.PlsCheckNetConnection));
                        }
                    }));
        }
    }

    /**
     * Binds each WalletRecordInfo row straight to the item layout through data binding.
     */
    public class BillAdapter extends BaseQuickAdapter<WalletRecordInfo, BaseViewHolder> {
        public BillAdapter() {
            super(R.layout.item_bill);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletRecordInfo item) {
            WalletRecordBaseBinding itemBinding = DataBindingUtil.bind(helper.itemView);
            itemBinding.setWalletRecord(item);
            itemBinding.executePendingBindings();
        }
    }
}
