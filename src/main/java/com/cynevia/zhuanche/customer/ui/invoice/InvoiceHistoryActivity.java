/*
 * Shows the signed-in customer's invoice applications as a paged list. loadInvoices requests one
 * page from the customer API and appends its rows to an InvoiceAdapter, and pull-to-refresh and
 * load-more gestures move the page number. The shouldReload flag links this screen with the detail
 * screen: tapping an item in state 0, 1, 6 or 7 sets it before InvoiceDetailActivity opens, and
 * onStart then reloads from page 1 on return. A page under 10 rows, or an empty or unsuccessful
 * result, turns off load-more and shows either a "no more" footer or an empty view.
 */
package com.cynevia.zhuanche.customer.ui.invoice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.InvoiceHistoryActivityBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.StringsBinding;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.Invoice;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class InvoiceHistoryActivity extends BaseActivity {

    /**
     * Created on first need and then reused for every end-of-list footer, so one view instance is
     * attached to the adapter each time.
     */
    private TextView footerView;

    private InvoiceHistoryActivityBinding binding;
    private InvoiceHistoryActivity.InvoiceAdapter adapter;
    /**
     * One-based page to request. onStart and onRefresh reset it to 1, and load-more increments it
     * before sending.
     */
    private int pageNo;

    /**
     * Starts true so the first onStart loads page 1. It is cleared after that reload and set again
     * only by item clicks.
     */
    private boolean shouldReload = true;
    /**
     * Records whether any page has ever returned rows, which picks footer versus empty view when a
     * later page is empty. Nothing here sets it back to false, so it stays true across refreshes.
     */
    private boolean hasLoadedData = false;

    private void initAdapter() {
        adapter = new InvoiceHistoryActivity.InvoiceAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda parameter shadows the field, so this.adapter is used to read the row list
            // by position.
            Invoice invoice = this.adapter.getData().get(position);
            if (invoice == null) {
                return;
            }

            // Only these states mark the list for reload on return. Tapping a row in state 2 to 5
            // opens the detail screen but leaves the list as it is on coming back.
            int[] invoiceApplicationStates = {
                    0, // 申请中
                    1, // 已完成
                    6, // 已完成
                    7, // 已完成
            };
            for (int invoiceApplicationState : invoiceApplicationStates) {
                if (invoice.getInvoiceApplicationState() == invoiceApplicationState) {
                    // 处于这些状态的申请，返回列表时重新加载
                    shouldReload = true;
                    break;
                }
            }

            Intent intent = new Intent(InvoiceHistoryActivity.this,
                    InvoiceDetailActivity.class);
            // Only the application id is passed, under the key "InvoiceInfo", so the detail screen
            // has to look the application up itself.
            intent.putExtra("InvoiceInfo", invoice.getCustomerInvoiceApplicationId());
            startActivity(intent);
        });
    }

    private void setupRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Pre-increment makes the request use the next page; after page 1 has loaded,
                // pageNo becomes 2 before the call.
                loadInvoices(++pageNo, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                // Rows are dropped before the request so the new page 1 replaces the list instead
                // of being appended to old rows.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                binding.refreshLayout.setEnableLoadMore(true);
                loadInvoices(pageNo, false);
                if (footerView != null && adapter != null && adapter.getData().size() >= 10) {
                    adapter.removeFooterView(footerView);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (shouldReload) {
            // 首次进入或需要刷新时，从第一页重新加载
            pageNo = 1;
            // The size is read before clearing so notifyItemRangeRemoved reports the exact count;
            // on the first start it is 0.
            int size = adapter.getData().size();
            adapter.getData().clear();
            adapter.notifyItemRangeRemoved(0, size);
            binding.refreshLayout.setEnableLoadMore(true);
            // Only this reload passes true for showProgress; the gesture-driven loads pass false.
            loadInvoices(pageNo, true);
            shouldReload = false;
        }
    }

    /**
     * 加载发票申请记录
     *
     * @param pageNo 页码
     */
    public void loadInvoices(int pageNo, boolean showProgress) {
        DataServiceAccess.getCustomerApi().
                listInvoiceApplications(SessionUtils.getToken(this), SessionUtils.getCustomerId(this), pageNo).
                enqueue(new RetrofitCallback<QueryResult<List<Invoice>>>(InvoiceHistoryActivity.this, showProgress) {
                    @Override
                    public void onSuccess(QueryResult<List<Invoice>> result) {
                        // Both finish calls run on every outcome, so whichever gesture started the
                        // request, its indicator stops.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        List<Invoice> invoices = result.getResult();
                        if (result.isSuccess() && invoices != null && invoices.size() > 0) {
                            hasLoadedData = true;
                            adapter.addData(invoices);
                            // A short page counts as the last one. With 7 rows, load-more is
                            // disabled and the footer shown. With exactly 10, load-more stays on,
                            // and an empty next page reaches the else branch and shows the footer
                            // because rows were already loaded.
                            if (invoices.size() < 10) {
                                binding.refreshLayout.setEnableLoadMore(false);
                                if (footerView == null) {
                                    footerView = EmptyViewUtils.createFooterView(InvoiceHistoryActivity.this, "没有更多了");
                                }
                                adapter.setFooterView(footerView);
                            }
                        } else {
                            binding.refreshLayout.setEnableLoadMore(false);
                            // Separates "no further pages" from "no applications at all".
                            if (hasLoadedData) {
                                if (footerView == null) {
                                    footerView = EmptyViewUtils.createFooterView(InvoiceHistoryActivity.this, "没有更多了");
                                }
                                adapter.setFooterView(footerView);
                            } else {
                                adapter.setEmptyView(EmptyViewUtils.createEmptyView(InvoiceHistoryActivity.this, R.drawable.ic_no_data, "暂无数据"));
                            }
                        }
                    }
                });
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_history);
        binding.toolbar.setActivity(this);
        binding.toolbar.setTitle(getString(R.string.str_invoice_history));
        binding.toolbar.setRightText("");
        binding.toolbar.setShowBack(true);
        // This only registers listeners, and the adapter is read when they fire. Running it before
        // initAdapter therefore does not touch a null adapter.
        setupRefresh();
        initAdapter();
    }

    /**
     * Binds each Invoice to an item_invoice_history row through a StringsBinding.
     */
    private class InvoiceAdapter extends BaseQuickAdapter<Invoice, BaseViewHolder> {
        InvoiceAdapter() {
            super(R.layout.item_invoice_history);
        }

        @Override
        protected void convert(BaseViewHolder helper, Invoice item) {
            // valueD holds the title, valueA the amount with a 元 suffix, valueB the application
            // time and valueC the type label.
            StringsBinding stringsBinding = DataBindingUtil.bind(helper.itemView);
            stringsBinding.setValueD(item.getInvoiceTitle()); //发票抬头
            stringsBinding.setValueA(DateTimeUtils.formatTwoDecimalsDouble(item.getInvoiceAmount()) + "元");
            stringsBinding.setValueB(DateTimeUtils.toChineseDateTimeMinute(item.getInvoiceApplicationTime()));
            // Only these two type codes set valueC; any other code leaves it unchanged.
            if (TextUtils.equals("IAT0001", item.getInvoiceApplicationType())) {
                stringsBinding.setValueC("按金额");
            } else if (TextUtils.equals("IAT0002", item.getInvoiceApplicationType())) {
                stringsBinding.setValueC("按行程");
            }
            // States 1, 6 and 7 share one label, matching the reload list in initAdapter. Only
            // state 0 gets the accent colour, and an unknown state leaves the text and colour as
            // they were.
            switch (item.getInvoiceApplicationState()) {
                case 0:
                    stringsBinding.textView.setText("申请中");
                    stringsBinding.textView.setTextColor(getResources().getColor(R.color.blue_accent));
                    break;
                case 1: //已完成
                case 6:
                case 7:
                    stringsBinding.textView.setText("已完成");
                    stringsBinding.textView.setTextColor(getResources().getColor(R.color.gray_light));
                    break;
                case 2:
                    stringsBinding.textView.setText("已取消");
                    stringsBinding.textView.setTextColor(getResources().getColor(R.color.gray_light));
                    break;
                case 3:
                    stringsBinding.textView.setText("已退回");
                    stringsBinding.textView.setTextColor(getResources().getColor(R.color.gray_light));
                    break;
                case 4:
                    stringsBinding.textView.setText("作废申请中");
                    stringsBinding.textView.setTextColor(getResources().getColor(R.color.gray_light));
                    break;
                case 5:
                    stringsBinding.textView.setText("已作废");
                    stringsBinding.textView.setTextColor(getResources().getColor(R.color.gray_light));
                    break;
            }
            // Applies the bound values at once rather than at the next frame, so a recycled row is
            // not drawn with the previous item's values.
            stringsBinding.executePendingBindings();
        }
    }
}
