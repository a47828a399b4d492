/*
 * Shows the detail of a cancelled order fetched by its id. initData sets up the title bar and
 * empty view and reads the "OrderId" extra. onStart triggers loadOrderDetail while isRefresh is
 * set, and a successful reply stores the order and runs updateOrderInfo, which fills the binding.
 * The open methods pass the loaded order to the evaluation, cost detail and payment screens and do
 * nothing before it arrives. A network error replaces the content with a retry view that calls
 * refreshOrder again.
 */
package com.cynevia.zhuanche.customer.ui.travel;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cynevia.zhuanche.customer.ActivityOrderCancelledBinding;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.GlideImageUtils;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import java.io.IOException;
import java.util.List;

/**
 * @desc:订单取消信息
 */

public class OrderCancelledActivity extends BaseActivity {
    private TaxiOrderInfo orderInfo;
    private String orderId;
    private ActivityOrderCancelledBinding binding;
    /**
     * Starts true so the first onStart loads the order. It is cleared after each load and set
     * again only by openEvaluation, so only a return from the evaluation screen reloads.
     */
    private boolean isRefresh = true;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_cancelled);
        binding.setActivity(this);
        binding.titleBar.setActivity(this);
        binding.titleBar.setShowBack(true);
        binding.titleBar.setTitle(getString(R.string.travelDetail));
        binding.titleBar.setRightText("");
        // setFlags replaces the paint's flags, so anti-aliasing is passed along with the underline
        // to keep it.
        binding.fare.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        orderId = getIntent().getStringExtra("OrderId");
        EmptyViewUtils.init(binding.content);
    }

    /**
     * 加载订单详情*/
    private void loadOrderDetail() {
        DataServiceAccess.getCustomerApi().getCancelledOrderDetail(
                SessionUtils.getToken(this),
                orderId
        ).enqueue(new RetrofitCallback<QueryResult<TaxiOrderInfo>>(this, true) {
            @Override
            public void onSuccess(QueryResult<TaxiOrderInfo> result) {
                // A reply that is not successful changes nothing, leaving the empty view and any
                // earlier order as they were.
                if (result.isSuccess()) {
                    EmptyViewUtils.hide(binding.content);
                    //更新订单数据
                    orderInfo = result.getResult();
                    updateOrderInfo();
                }


            }
        });
    }

    private void refreshOrder() {
        loadOrderDetail();
    }

    /**
     * 更新订单数据*/
    private void updateOrderInfo() {
        //是否有服务评价
        binding.setIsEvaluated(!TextUtils.isEmpty(orderInfo.getEvaluationContent()));
        //是否有司机信息
        binding.setIsCancelled(!TextUtils.isEmpty(orderInfo.getDriverNo()));
        //是否有费用详情
        binding.setShowActionEntry(orderInfo.getOrderPayAmount() > 0);
        //是否有取消原因
        binding.setRemarkVisibility(!TextUtils.isEmpty(orderInfo.getOrderCancelReason()));
        //取消费用
        binding.setRealDriverInfo(DateTimeUtils.formatTwoDecimalsFloat(orderInfo.getOrderCancelCost()));
        //设置各项数据
        binding.setOrderInfo(orderInfo);
        // The cost module is hidden only when both the pay amount and the paid advance are zero or
        // less; otherwise its visibility is left alone.
        if (orderInfo.getOrderPayAmount() <= 0 && orderInfo.getPaidAdvanceAmount() <= 0) {
            binding.costModule.setVisibility(View.GONE);
        }
        List<TaxiOrderInfo> orderPlaceVehicles = orderInfo.getOrderPlaceVehicles();

        StringBuilder typeNames = new StringBuilder();

        // Each vehicle type name is followed by a space, e.g. types A and B give "A B "; a null or
        // empty list gives an empty string.
        if (orderPlaceVehicles != null && orderPlaceVehicles.size() > 0) {
            for (TaxiOrderInfo vehicle : orderPlaceVehicles)
                typeNames.append(vehicle.getVehicleTypeName()).append(" ");
        }
        binding.setCarType(typeNames.toString());

        OrderDisplayHelper.applyOrderTypeStyle(binding.carTypeDetailText, orderInfo.getOrderType(), false);

        binding.setStatusDesc(OrderDisplayHelper.getOrderTypeName(orderInfo.getOrderType()));

        binding.setDriverName(orderInfo.getDriverLastName() + "·" + orderInfo.getDriverNo());

        String driverPicUrl = orderInfo.getDriverIdentificationPhotoUrl();

        // The avatar is loaded only for a non-empty URL, with ic_user_head passed for both
        // drawable arguments.
        if (!TextUtils.isEmpty(driverPicUrl)) {
            GlideImageUtils.loadImageInActivity(this, driverPicUrl, binding.driverAvatar, R.drawable.ic_user_head, R.drawable.ic_user_head);
        }


    }


    /**
     * 点击评价按钮*/
    public void openEvaluation() {
        if (orderInfo == null)
            return;
        // Setting the flag makes onStart fetch the order again when this screen restarts after the
        // evaluation screen.
        isRefresh = true;
        Intent intent = new Intent(this, EvaluationActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        startActivity(intent);
    }


    /**
     * 点击费用明细 */
    public void openCostDetail() {
        // showActionEntry is true only when the pay amount is positive, so orders without a charge
        // open nothing. Only OrderInfo is passed, so the cost screen shows no prepayment and uses
        // its default title.
        if (orderInfo != null && binding.getShowActionEntry()) {
            Intent intent = new Intent(this, CostDetailActivity.class);
            intent.putExtra("OrderInfo", orderInfo);
            startActivity(intent);
        }
    }

    /**
     * 支付详情 */
    public void openPaymentInfo() {
        if (orderInfo == null)
            return;
        Intent payIntent = new Intent(this, PaymentInfoActivity.class);
        payIntent.putExtra("OrderInfo", orderInfo);
        startActivity(payIntent);
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (isRefresh) {
            refreshOrder();
            isRefresh = false;
        }
    }

    @Override
    public void onNetError(final IOException e) {
        super.onNetError(e);
        // The retry action calls refreshOrder directly, bypassing the isRefresh flag.
        EmptyViewUtils.showNetError(this, binding.content, OrderCancelledActivity.this::refreshOrder);
    }
}
