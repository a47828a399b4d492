/*
 * Lists the user's exchange records ten per page, with pull-to-refresh and load-more. pageIndex
 * holds the last page requested. loadRecords replaces the rows when it loads page 1 and appends
 * them for any later page. A page with fewer than ten rows turns load-more off and adds a shared
 * "no more" footer. hasData records whether any page has ever returned rows, and that decides
 * between the footer and an empty view when a page comes back empty. onNetError rolls back a
 * failed load-more page and shows a retry view when the list is empty.
 */
package com.cynevia.zhuanche.customer.ui.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.ExchangeHistoryBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.StringFieldsBinding;
import com.cynevia.zhuanche.customer.bean.ExchangeCodeInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.NetworkUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.List;

public class ExchangeHistoryActivity extends BaseActivity {

    private ExchangeHistoryBinding binding;
    private RecordAdapter adapter;
    /**
     * A 1-based page number: it is incremented before each load-more and reset to 1 by a refresh.
     */
    private int pageIndex;
    private boolean hasData = false;
    /**
     * Created on first need and reused every time the "no more" footer is set.
     */
    private TextView footerView;

    private void setupRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The pre-increment requests page 2 after page 1. If that request fails with a
                // network error, onNetError decrements the number again.
                loadRecords(++pageIndex, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh turns load-more back on after a short page has switched it off, and
                // starts again from page 1.
                binding.refreshLayout.setEnableLoadMore(true);
                pageIndex = 1;
                loadRecords(pageIndex, false);
                // This runs straight after the request is queued, before its answer arrives, so
                // the check of at least ten rows uses the rows already shown.
                if (footerView != null && adapter != null && adapter.getData().size() >= 10) {
                    adapter.removeFooterView(footerView);
                }
            }
        });
    }

    private void loadRecords(int pageNo, boolean showLoading) {
        String userId = SessionUtils.getUserId(this);
        String token = SessionUtils.getToken(this);
        // showLoading is true only for the first load and the retry button; refresh and load-more
        // pass false.
        DataServiceAccess.getCustomerApi().listExchangeCodes(token, userId, pageNo, 10).enqueue(new RetrofitCallback<QueryResult<List<ExchangeCodeInfo>>>(this, showLoading ) {

            @Override
            public void onSuccess(QueryResult<List<ExchangeCodeInfo>> result) {
                // Both indicators are stopped here whichever gesture started the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                List<ExchangeCodeInfo> codeInfos = result.getResult();
                if (result.isSuccess() && codeInfos != null && codeInfos.size() > 0) {
                    hasData = true;
                    if (pageNo == 1) {
                        adapter.setNewData(codeInfos);
                    } else {
                        adapter.addData(codeInfos);
                    }
                    // Example with 23 records: pages 1 and 2 return 10 rows each and page 3
                    // returns 3, so 3 < 10 turns off load-more and adds the footer. With exactly
                    // 20 records, page 3 comes back empty and the hasData branch below adds the
                    // footer instead.
                    if (codeInfos.size() < 10) {
                        binding.refreshLayout.setEnableLoadMore(false);
                        if (footerView == null) {
                            footerView = EmptyViewUtils.createEmptyView(ExchangeHistoryActivity.this, "没有更多记录了");
                        }
                        adapter.setFooterView(footerView);
                    }

                } else {
                    // hasData is never set back to false, so a refresh whose page 1 comes back
                    // empty after earlier data also lands here; setNewData is not called, so the
                    // rows already shown remain.
                    if (hasData) {
                        binding.refreshLayout.setEnableLoadMore(false);
                        if (footerView == null) {
                            footerView = EmptyViewUtils.createEmptyView(ExchangeHistoryActivity.this, "没有更多记录了");
                        }
                        adapter.setFooterView(footerView);
                    } else {
                        binding.refreshLayout.setEnableLoadMore(false);
                        // This branch is reached only when no page has ever returned rows; it
                        // shows the no-coupon image with a "no records" message.
                        adapter.setEmptyView(EmptyViewUtils.createEmptyView(getApplicationContext(), R.drawable.ic_no_coupon, "暂无兑换记录"));
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange_history);
        binding.toolbar.setActivity(this);
        binding.toolbar.setTitle(getString(R.string.str_exchange_record));
        binding.toolbar.setRightText("");
        binding.toolbar.setShowBack(true);

        // The adapter has to exist before setupRefresh and loadRecords run, because their
        // callbacks use it.
        adapter = new RecordAdapter();
        binding.setAdapter(adapter);
        pageIndex = 1;
        setupRefresh();
        loadRecords(pageIndex, true);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Stops both indicators and disables refresh. A failed load-more gives its page back, so the
     * next one asks for it again. The retry empty view appears only when no rows are shown;
     * existing rows are left as they are.
     */
    @Override
    public void onNetError(IOException e) {
        super.onNetError(e);
        if (binding.refreshLayout.isLoading() && pageIndex > 1) pageIndex--;
        binding.refreshLayout.finishRefresh(false);
        binding.refreshLayout.finishLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            adapter.setEmptyView(EmptyViewUtils.createEmptyView(this, R.drawable.ic_no_coupon, getString(R.string.noNetConnection), getString(R.string.reLoad), view -> {
                // The retry first checks connectivity. When connected, it turns load-more back on
                // and requests the current pageIndex with the loading indicator.
                if (NetworkUtils.isAnyNetworkConnected(this)) {
                    binding.refreshLayout.setEnableLoadMore(true);
                    loadRecords(pageIndex, true);
                } else {
                    ToastUtils.show(this, getString(R.string.PlsCheckNetConnection));
                }
            }));
        }
    }

    /**
     * Binds each item_exchange_record row through data binding, one ExchangeCodeInfo per row.
     */
    public class RecordAdapter extends BaseQuickAdapter<ExchangeCodeInfo, BaseViewHolder> {

        public RecordAdapter() {
            super(R.layout.item_exchange_record);
        }

        @Override
        protected void convert(BaseViewHolder holder, ExchangeCodeInfo info) {
            // executePendingBindings applies the new values at once, so a reused row does not keep
            // its old values until the next frame.
            StringFieldsBinding binding = DataBindingUtil.bind(holder.itemView);
            binding.setCode(DateTimeUtils.formatMonthDayTime(info.getExchangeCodeUseTime()));
            binding.setLabel(info.getExchangeCodeUseNote());
            // Casting to int drops the fraction, so a denomination of 12.9 is shown as "12元".
            binding.setName(((int) info.getCouponTypeDenomination()) + "元");
            // exchangeType 0 gets the coupon label and any other value the wallet-balance label,
            // the same split ExchangeActivity uses.
            if (info.getExchangeType() == 0) {
                binding.setNote("代金券");
            } else {
                binding.setNote("钱包金额");
            }
            binding.executePendingBindings();
        }
    }
}
