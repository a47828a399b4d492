/*
 * Lists invoiceable trips page by page in a refreshable list and lets the user tick single trips
 * or use a select-all box. invoiceOrderIds and selectedAmount are kept in step with the ticks, and
 * the summary line is redrawn after each change. openInvoiceInfo joins the selected ids with
 * commas and starts InvoiceInfoActivity. The skipNextCheckChange flag lets the code untick
 * select-all without clearing the selection.
 */
package com.cynevia.zhuanche.customer.ui.invoice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevia.zhuanche.customer.ActivityInvoiceByTravelBindingBase;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.adapter.InvoiceTravelAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.SpanUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class InvoiceByTravelActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    private ActivityInvoiceByTravelBindingBase binding;
    private InvoiceTravelAdapter orderAdapter;
    /**
     * Holds no duplicates, because every add is guarded by contains. Ids are kept in the order
     * they were ticked.
     */
    private List<String> invoiceOrderIds = new ArrayList<String>();

    /**
     * One-based page number. Refresh resets it to 1, and load-more adds one before requesting.
     */
    private int currentPage;
    /**
     * Also serves as the end-of-data test: a shorter page turns load-more off.
     */
    private int pageSize = 10;
    /**
     * Sum of getCanOpenInvoiceAmount over the selected orders. Ticks add to it and unticks
     * subtract from it.
     */
    private float selectedAmount = 0.0f;

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_invoice_by_travel);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_invoicing_by_travel));
        binding.titleBar.setRightText("");
        binding.titleBar.setShowBack(true);

        initList();
    }

    @Override
    public void initPresenter() {

    }

    private void initList() {
        binding.setActivity(this);
        binding.setCheckedState(false);

        orderAdapter = new InvoiceTravelAdapter();
        orderAdapter.setOnItemClickListener(this);
        binding.setAdapter(orderAdapter);
        binding.selectAllCheck.setOnCheckedChangeListener(this);

        // Draws the summary for zero trips before any data arrives.
        showSelectionSummary();

        // 加载数据
        currentPage = 1;
        loadOrders(currentPage);

        //刷新
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                currentPage = 1;
                // Turned back on because an earlier short page may have switched it off.
                binding.refreshLayout.setEnableLoadMore(true);
                loadOrders(currentPage);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                currentPage += 1;
                loadOrders(currentPage);
            }
        });
    }

    // 显示已选行程数与开票金额
    private void showSelectionSummary() {
        // Clamps to zero, so repeated float subtraction can never show a negative total.
        if (selectedAmount <= 0) {
            selectedAmount = 0;
        }
        String amountText = DateTimeUtils.formatTwoDecimalsFloat(selectedAmount);
        String summary = "选择 " + invoiceOrderIds.size() + " 个行程，开票金额 " + amountText + " (满500包邮)";
        SpannableStringBuilder spannableStringBuilder = SpanUtils.createColoredText(
                summary,getResources().getColor(R.color.orange_text),2,5);
        SpanUtils.addColor(spannableStringBuilder,
                getResources().getColor(R.color.orange_text),summary.length()-9-amountText.length(),summary.length()-9);
        binding.summaryText.setText(spannableStringBuilder);
    }

    public void openInvoiceInfo() {
        if (selectedAmount <= 0) {
            ToastUtils.show(this,"开票金额要大于0");
            return;
        }

        StringBuilder sb = new StringBuilder();
        if (invoiceOrderIds != null && invoiceOrderIds.size() > 0) {
            for (String orderId : invoiceOrderIds) {
                sb.append(orderId).append(",");
            }
            // Drops the trailing comma, so ids a and b become "a,b". This local variable shadows
            // the list field.
            String invoiceOrderIds = sb.toString().length() == 0 ? null : sb.toString().substring(0,sb.toString().length() - 1);
            Intent intent = new Intent(this, InvoiceInfoActivity.class);
            intent.putExtra("InvoiceType","BOW0002");
            intent.putExtra("InvoiceCount",1);
            intent.putExtra("InvoiceMoney",selectedAmount);
            intent.putExtra("InvoiceOrderIds",invoiceOrderIds);
            startActivity(intent);
        } else {
            ToastUtils.show(this, "订单Id为空");
        }
    }

    /**
     * Inverted meaning: false makes the next onCheckedChanged call return without acting and then
     * resets the flag to true. Callers set it to false just before unticking select-all in code,
     * so the remaining selection survives.
     */
    private boolean skipNextCheckChange = true;
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!skipNextCheckChange) {
            skipNextCheckChange = true;
            return;
        }
        if (isChecked) {
            // Adds only orders not already selected, so pressing select-all after some single
            // ticks does not count any amount twice.
            for (TaxiOrderInfo orderInfo : orderAdapter.getData()) {
                if (!invoiceOrderIds.contains(orderInfo.getOrderId())) {
                    invoiceOrderIds.add(orderInfo.getOrderId());
                    selectedAmount += orderInfo.getCanOpenInvoiceAmount();
                }
            }
            orderAdapter.selectAll();
        } else {
            // A user untick of select-all clears every selection and the total.
            invoiceOrderIds.clear();
            selectedAmount = 0;
            orderAdapter.deselectAll();
        }
        showSelectionSummary();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's checkbox is toggled first, and its new state decides whether the order is
        // added or removed.
        CheckBox checkBox = (AppCompatCheckBox) adapter.getViewByPosition(binding.recyclerView, position, R.id.itemCheckBox);
        checkBox.toggle();
        TaxiOrderInfo orderInfo = (TaxiOrderInfo) adapter.getData().get(position);
        if (checkBox.isChecked()) {
            if (!invoiceOrderIds.contains(orderInfo.getOrderId())) {
                selectedAmount += orderInfo.getCanOpenInvoiceAmount();
                invoiceOrderIds.add(orderInfo.getOrderId());
                // When every loaded row is ticked, select-all is ticked too. Its listener then
                // finds nothing new to add and only marks the adapter.
                if (invoiceOrderIds.size() == orderAdapter.getData().size()) {
                    binding.selectAllCheck.setChecked(true);
                }
            }
        } else {
            // Arms the skip flag so that unticking select-all here leaves the other selected trips
            // in place.
            if (binding.selectAllCheck.isChecked()) {
                skipNextCheckChange = false;
                binding.selectAllCheck.setChecked(false);
            }
            selectedAmount -= orderInfo.getCanOpenInvoiceAmount();
            invoiceOrderIds.remove(orderInfo.getOrderId());
        }
        // Stores the state in the data item as well, so it survives the row being rebound.
        orderAdapter.getData().get(position).setSelected(checkBox.isChecked());
        orderAdapter.notifyItemChanged(position);

        showSelectionSummary();
    }

    private void loadOrders(final int page) {
        DataServiceAccess.getCustomerApi().listInvoiceableOrders(
                SessionUtils.getToken(this), SessionUtils.getUserId(this),page,pageSize
        ).enqueue(new RetrofitCallback<QueryResult<List<TaxiOrderInfo>>>(this,true){
            @Override
            public void onFinish() {
                // Stops both the refresh and the load-more spinner, whichever started this
                // request.
                super.onFinish();
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(QueryResult<List<TaxiOrderInfo>> result) {
                List<TaxiOrderInfo> orderList = result.getResult();
                if (result.isSuccess() && orderList != null && orderList.size() > 0) {
                    // Marks that data has loaded at least once. A later empty page then leaves the
                    // list as it is instead of showing the empty view.
                    binding.setCheckedState(true);
                    if (page == 1) {
                        // A first page replaces the list, so the selection and total are reset to
                        // match it.
                        binding.selectAllCheck.setChecked(false);
                        selectedAmount = 0;
                        invoiceOrderIds.clear();
                        showSelectionSummary();
                        orderAdapter.setNewData(orderList);
                    } else {
                        // New rows arrive unticked, so select-all can no longer be true. It is
                        // unticked with the skip flag so the existing selection is kept.
                        if (binding.selectAllCheck.isChecked()) {
                            skipNextCheckChange = false;
                            binding.selectAllCheck.setChecked(false);
                        }
                        orderAdapter.addData(orderList);
                    }
                    // A page shorter than pageSize passes false to setEnableLoadMore, as does an empty or failed
                    // response; refresh passes true again.
                    if (orderList.size() < pageSize) {
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // The empty view is shown only when nothing has ever loaded.
                    if (!binding.getCheckedState()) {
                        orderAdapter.setEmptyView(
                                EmptyViewUtils.createEmptyView(getApplicationContext(),R.drawable.ic_no_travel,"暂无可开票行程")
                        );
                    }
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }
}
