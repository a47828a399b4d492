/*
 * Shows one order's details, fetched by id from the customer API, and opens follow-up screens for
 * that order. initData sets up the layout and reads the order id and state from the intent. It
 * also hides the car block and covers the price area with a loading view. onStart then calls
 * loadOrderDetail, but only while needsReload is set and the state equals "OS00009". A successful
 * response stores orderInfo, reveals the views and fills the binding. Until then orderInfo is null
 * and every navigation method returns at once. A network error with no order loaded puts a retry
 * view over the price area, and that view calls reloadOrder.
 */
package com.cynevia.zhuanche.customer.ui.travel;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.OrderDetailBinding2;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.base.BaseView;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.GlideImageUtils;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import java.io.IOException;

public class OrderDetailActivity extends BaseActivity
        implements BaseView, View.OnClickListener {

    private OrderDetailBinding2 binding;
    private TaxiOrderInfo orderInfo;
    private String orderState;
    private String orderId;
    /**
     * Starts true so the first onStart fetches. openEvaluation sets it again, so the next onStart
     * after coming back from the evaluation screen fetches the order anew.
     */
    private boolean needsReload = true;

    private void loadOrderDetail() {
        DataServiceAccess.getCustomerApi().getFinishedOrderDetail(
                SessionUtils.getAccessToken(this), orderId)
                         .enqueue(new RetrofitCallback<QueryResult<TaxiOrderInfo>>(
                                 this, true) {

                             @Override
                             public void onSuccess(
                                     QueryResult<TaxiOrderInfo> queryResult) {
                                 // When isSuccess is false nothing changes: the loading view stays
                                 // over the price area and layoutCar stays transparent.
                                 if (queryResult.isSuccess()) {
                                     binding.layoutCar.setAlpha(1);
                                     EmptyViewUtils.hideLoadingView(binding.layoutPrice);
                                     // From here on the navigation methods and onNetError see a
                                     // non-null order.
                                     orderInfo = queryResult.getResult();

                                     OrderDisplayHelper.applyOrderTypeStyle(binding.tvOrderType, orderInfo.getOrderType(), false);
                                     binding.setCarTypeLabel(
                                             OrderDisplayHelper.getOrderTypeName(orderInfo.getOrderType()));
                                     // Joins the driver's last name and number with a middle dot,
                                     // so "Li" and "12" give "Li·12".
                                     binding.setDriverName(orderInfo.getDriverLastName() + "·" + orderInfo.getDriverNo());

                                     String driverHead = orderInfo.getDriverIdentificationPhotoUrl();
                                     // The avatar is loaded only for a non-empty URL; otherwise
                                     // the image view keeps what the layout gives it.
                                     if (!TextUtils.isEmpty(driverHead)) {
                                         GlideImageUtils.loadImageInActivity(OrderDetailActivity.this,
                                                 driverHead, binding.ivDriverAvatar, R.drawable.ic_user_head, R.drawable.ic_user_head);
                                     }

                                     // The order's pay amount, formatted by
                                     // DateTimeUtils.formatTwoDecimalsDouble, goes into the
                                     // binding variable named orderStartAddress.
                                     binding.setOrderStartAddress(DateTimeUtils.formatTwoDecimalsDouble(orderInfo.getOrderPayAmount()));

                                     binding.setOrderInfo(orderInfo);
                                     // The evaluation block is shown only when the order carries
                                     // non-empty evaluation text.
                                     binding.setShowEvaluate(!TextUtils.isEmpty(orderInfo.getEvaluationContent()));
                                 }
                             }
                         });
    }

    private void reloadOrder() {
        loadOrderDetail();
    }

    public void openEvaluation() {

        if (orderInfo == null) {
            return;
        }

        // Marks the page stale so onStart fetches again when this activity comes back to the
        // front.
        needsReload = true;

        Intent intent = new Intent(this, EvaluationActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        startActivity(intent);
    }

    public void openCostDetail() {

        if (orderInfo == null) {
            return;
        }

        Intent intent = new Intent(this, CostDetailActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        startActivity(intent);
    }

    public void openPaymentInfo() {
        if (orderInfo == null) {
            return;
        }

        Intent intent = new Intent(this, PaymentInfoActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        startActivity(intent);
    }

    /**
     * Only the title bar's right text is given this listener, in initData. It opens
     * TravelDetailActivity with the loaded order.
     */
    @Override
    public void onClick(View v) {
        if (orderInfo == null) {
            return;
        }

        Intent intent = new Intent(this, TravelDetailActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //在加载页面时已经重新加载过页面
        if (!needsReload) {
            return;
        }
        // Only this state leads to a fetch, and initData fetches nothing, so for any other state
        // orderInfo stays null.
        if (TextUtils.equals(orderState, "OS00009")) {
            reloadOrder();

            // Cleared so a later onStart does not fetch again unless openEvaluation sets it.
            needsReload = false;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        binding.titleBar.setActivity(this);
        binding.titleBar.setShowBack(true);
        binding.titleBar.setTitle(getString(R.string.travelDetail));
        binding.titleBar.setRightText(getString(R.string.str_mine_more));
        binding.titleBar.rightText.setTextColor(getResources().getColor(R.color.gray_light));
        binding.titleBar.rightText.setOnClickListener(this);
        binding.setActivity(this);

        // setFlags replaces all of the paint's flags with underline plus anti-alias.
        binding.tvPrice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        orderId = getIntent().getStringExtra("OrderId");
        orderState = getIntent().getStringExtra("OrderState");

        EmptyViewUtils.showLoadingView(binding.layoutPrice);
        // Alpha 0 hides the car block but keeps its space in the layout; a successful response
        // sets it back to 1.
        binding.layoutCar.setAlpha(0);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onNetError(IOException e) {
        super.onNetError(e);
        if (orderInfo == null) {
            // Because of the guard, a failed reload after a successful load leaves the shown data
            // in place.
            EmptyViewUtils.showNetErrorView(this, binding.layoutPrice, this::reloadOrder);
        }
    }
}
