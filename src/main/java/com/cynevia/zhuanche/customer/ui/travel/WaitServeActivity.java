/*
 * Shows the user's current trips as one list with three titled sections, and sends a tapped order
 * to a payment, prepayment or progress screen. Each onStart, loadOrders asks the presenter for
 * three lists. The presenter hands them back through showPendingOrders, showCancelledOrders and
 * showWaitingOrders, which only store them in fields. Once the presenter's count reaches 3,
 * hideLoading flattens the stored lists into header rows (type 1) and order rows (type 2). Server
 * or network errors swap in a reload view, which reloads only while a network is connected.
 */
package com.cynevia.zhuanche.customer.ui.travel;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevia.zhuanche.customer.ApiResponse;
import com.cynevia.zhuanche.customer.ActivityWaitServeBinding;
import com.cynevia.zhuanche.customer.CustomerDetailItem;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.DividerItemDecoration;
import com.cynevia.zhuanche.customer.bean.MultiItemOrder;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.adapter.WaitHandleOrderAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.callcar.PrepaymentActivity;
import com.cynevia.zhuanche.customer.ui.orderprocess.PayActivity;
import com.cynevia.zhuanche.customer.ui.orderprocess.ProcessActivity;
import com.cynevia.zhuanche.customer.ui.presenter.WaitHandlePresenter;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.NetworkUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WaitServeActivity extends BaseActivity<WaitHandlePresenter> implements CustomerDetailItem {
    private ActivityWaitServeBinding binding;
    private WaitHandleOrderAdapter adapter;
    /**
     * Kept as one instance for the activity's life: rebuildOrderList clears it, refills it and
     * passes it to the adapter each time.
     */
    private List<MultiItemOrder> items = new ArrayList<>();
    /**
     * Each of these stays null until its callback has run. A null list skips its whole section. A
     * non-null but empty list still adds its header, so the list is not empty and the empty view
     * is not shown.
     */
    private List<TaxiOrderInfo> dispatchOrders;
    private List<TaxiOrderInfo> servingOrders;
    private List<TaxiOrderInfo> payOrders;

    private void loadOrders() {
        presenter.setRetryCount(0);
        presenter.loadPendingOrders();
        presenter.loadCancelledOrders(1, 20, true);
        presenter.loadWaitingOrders(1,20,true);
    }

    private void setupRecyclerView() {
        DividerItemDecoration.Builder builder = new DividerItemDecoration.Builder(1);
        builder.setShowDivider(true);
        builder.setCanScroll(false);
        binding.recyclerView.addItemDecoration(builder.build());
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(this, 1, 8, 8));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The position indexes the adapter's data, which is the items list from the last
                // rebuild, header rows included.
                MultiItemOrder multiItemOrder = adapter.getData().get(position);
                // header rows (type 1) are not clickable
                if (1 == multiItemOrder.getItemType()) return;
                Intent intent = new Intent();
                TaxiOrderInfo order = multiItemOrder.getOrder();
                // Orders with either of these two state codes go to PayActivity with only their
                // id. All other orders pass the whole order object under "OrderInfo".
                if ("OS00007".equals(order.getOrderState()) || "OS00008".equals(order.getOrderState())) {
                    intent.setClass(WaitServeActivity.this, PayActivity.class);
                    intent.putExtra("OrderId", order.getOrderId());
                } else {
                    // If the needed and paid advance amounts differ, for example 50 needed and 0
                    // paid, the order opens PrepaymentActivity. With 50 needed and 50 paid it
                    // opens ProcessActivity.
                    if (order.getNeedAdvanceAmount() != order.getPaidAdvanceAmount())
                        intent.setClass(WaitServeActivity.this, PrepaymentActivity.class);
                    else intent.setClass(WaitServeActivity.this, ProcessActivity.class);
                    intent.putExtra("OrderInfo", order);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than once at creation refreshes the list each time the screen
        // becomes visible again, such as on return from the pay or progress screens.
        loadOrders();
    }

    @Override
    public void initPresenter() {
        presenter = new WaitHandlePresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wait_serve);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle("当前行程");
        binding.titleBar.setRightText("");
        binding.titleBar.setShowBack(true);
        // The adapter starts with no data. It gets rows only when rebuildOrderList calls
        // setNewData, and setupRecyclerView must come after this line because it attaches the
        // adapter.
        adapter = new WaitHandleOrderAdapter(null);
        setupRecyclerView();
    }

    /**
     * Sections are always added in the same order: dispatch, then serving, then pay. For example,
     * two dispatch orders and one pay order give five rows: a header, two orders, a header, one
     * order.
     */
    public void rebuildOrderList() {
        items.clear();
        if (dispatchOrders != null) {
            items.add(new MultiItemOrder(1, null, "待派订单"));
            for (TaxiOrderInfo order : dispatchOrders) {
                items.add(new MultiItemOrder(2, order, "待派订单"));
            }
        }
        if (servingOrders != null) {
            items.add(new MultiItemOrder(1, null, "服务中订单"));
            for (TaxiOrderInfo order : servingOrders) {
                items.add(new MultiItemOrder(2, order, "服务中订单"));
            }
        }if (payOrders != null) {
            items.add(new MultiItemOrder(1, null, "待支付订单"));
            for (TaxiOrderInfo order : payOrders) {
                items.add(new MultiItemOrder(2, order, "待支付订单"));
            }
        }
        adapter.setNewData(items);
        // The empty view is used only when all three lists were null. Otherwise a "no more" footer
        // closes the list.
        if (items.size() == 0 ) {
            showEmptyOrders();
        } else showNoMoreFooter();
    }

    public void showEmptyOrders() {
        if (adapter != null)
            adapter.setEmptyView(EmptyViewUtils.createEmptyView(this, R.drawable.ic_no_data, "暂无订单"));
    }

    public void showNoMoreFooter() {
        View footerView = EmptyViewUtils.createFooterView(this,"没有更多订单了");
        if (adapter != null)
            adapter.setFooterView(footerView);
    }

    @Override
    public void hideLoading(boolean canNotFinish) {
        super.hideLoading(canNotFinish);
        // The list is rebuilt only when the presenter has counted all 3 answers. loadOrders resets
        // the count to 0 before issuing its three loads, so no partial result is shown.
        if (presenter.getRetryCount() == 3)
            rebuildOrderList();
    }

    @Override
    public void onServerError(ApiResponse<?> response) {
        super.onServerError(response);
        // The error view takes the empty-view slot. Its reload button calls loadOrders, which
        // resets the presenter's count, so the list is rebuilt only after all three new answers
        // arrive.
        adapter.setEmptyView(EmptyViewUtils.createErrorView(this, R.drawable.ic_no_travel, getString(R.string.onServerError), getString(R.string.reLoad), v -> {
            if (NetworkUtils.isAnyNetworkConnected(this))
                loadOrders();
            else
                ToastUtils.show(this, getString(R.string.PlsCheckNetConnection));
        }));

    }

    @Override
    public void onNetError(IOException error) {
        super.onNetError(error);
        // Same reload flow as for server errors, but with the no-network image and message.
        adapter.setEmptyView(EmptyViewUtils.createErrorView(this, R.drawable.ic_no_net, getString(R.string.noNetConnection), getString(R.string.reLoad), v -> {
            if (NetworkUtils.isAnyNetworkConnected(this))
                loadOrders();
            else
                ToastUtils.show(this, getString(R.string.PlsCheckNetConnection));
        }));
    }

    @Override
    public void showPendingOrders(List<TaxiOrderInfo> dispatchOrders) {
        // Only stores the list. Nothing is shown until hideLoading sees all three answers counted.
        this.dispatchOrders = dispatchOrders;
    }

    @Override
    public void showCancelledOrders(List<TaxiOrderInfo> servingOrders) {
        this.servingOrders = servingOrders;
    }

    @Override
    public void showWaitingOrders(List<TaxiOrderInfo> payOrders) {
        this.payOrders = payOrders;
    }
}
