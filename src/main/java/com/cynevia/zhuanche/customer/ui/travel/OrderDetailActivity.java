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

/**
 * Order detail screen. It loads the order named by the "OrderId" extra, shows it through data
 * binding, and passes the loaded order as "OrderInfo" to its evaluation, cost, payment and
 * travel-detail screens.
 */
public class OrderDetailActivity extends BaseActivity
        implements BaseView, View.OnClickListener {

    private OrderDetailBinding2 v;
    private TaxiOrderInfo w;
    private String x;
    private String y;
    /**
     * Set when the next onStart should reload. It starts true and is set again before evaluating,
     * so returning from EvaluationActivity fetches the order again.
     */
    private boolean z = true;

    private void loadOrderDetail() {
        DataServiceAccess.getCustomerApi().getFinishedOrderDetail(
                SessionUtils.getAccessToken(this), y)
                         .enqueue(new RetrofitCallback<QueryResult<TaxiOrderInfo>>(
                                 this, true) {

                             @Override
                             public void onSuccess(
                                     QueryResult<TaxiOrderInfo> queryResult) {
                                 if (queryResult.isSuccess()) {
                                     // Undo the alpha 0 set in initData, so content appears only
                                     // once an order has arrived.
                                     v.layoutCar.setAlpha(1);
                                     EmptyViewUtils.hideLoadingView(v.layoutPrice);
                                     w = queryResult.getResult();

                                     OrderDisplayHelper.applyOrderTypeStyle(v.tvOrderType, w.getOrderType(), false);
                                     v.setCarTypeLabel(
                                             OrderDisplayHelper.getOrderTypeName(w.getOrderType()));
                                     // Driver last name, a middle dot, then the driver number.
                                     v.setDriverName(w.getDriverLastName() + "·" + w.getDriverNo());

                                     String driverHead = w.getDriverIdentificationPhotoUrl();
                                     // With no photo URL the layout's default head image stays.
                                     if (!TextUtils.isEmpty(driverHead)) {
                                         GlideImageUtils.loadImageInActivity(OrderDetailActivity.this,
                                                 driverHead, v.ivDriverAvatar, R.drawable.ic_user_head, R.drawable.ic_user_head);
                                     }

                                     v.setOrderStartAddress(DateTimeUtils.formatTwoDecimalsDouble(w.getOrderPayAmount()));

                                     v.setOrderInfo(w);
                                     // Evaluated exactly when the evaluation text is non-empty.
                                     v.setShowEvaluate(!TextUtils.isEmpty(w.getEvaluationContent()));
                                 }
                             }
                         });
    }

    private void reloadOrder() {
        loadOrderDetail();
    }

    public void attachPresenter() {

        // Until the first load succeeds there is nothing to pass on, so the tap does nothing.
        if (w == null) {
            return;
        }

        // Ask for a reload on return so the new evaluation shows.
        z = true;

        Intent intent = new Intent(this, EvaluationActivity.class);
        intent.putExtra("OrderInfo", w);
        startActivity(intent);
    }

    public void detachPresenter() {

        if (w == null) {
            return;
        }

        Intent intent = new Intent(this, CostDetailActivity.class);
        intent.putExtra("OrderInfo", w);
        startActivity(intent);
    }

    public void dismissDialogs() {
        if (w == null) {
            return;
        }

        Intent intent = new Intent(this, PaymentInfoActivity.class);
        intent.putExtra("OrderInfo", w);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Every click routed here opens the travel details, whichever view sent it.
        if (w == null) {
            return;
        }

        Intent intent = new Intent(this, TravelDetailActivity.class);
        intent.putExtra("OrderInfo", w);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //在加载页面时已经重新加载过页面
        if (!z) {
            return;
        }
        // A fetch happens only for state "OS00009", the code TravelListActivity uses for its third
        // tab.
        if (TextUtils.equals(x, "OS00009")) {
            reloadOrder();

            // Cleared so a later onStart does not fetch again unless attachPresenter sets it.
            z = false;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        v = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        v.titleBar.setActivity(this);
        v.titleBar.setShowBack(Boolean.valueOf(true));
        v.titleBar.setTitle(getString(R.string.travelDetail));
        v.titleBar.setRightText(getString(R.string.str_mine_more));
        v.titleBar.rightText.setTextColor(getResources().getColor(R.color.gray_light));
        v.titleBar.rightText.setOnClickListener(this);
        v.setActivity(this);

        // setFlags replaces every paint flag, so anti-aliasing has to be added back next to the
        // underline.
        v.tvPrice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        y = getIntent().getStringExtra("OrderId");
        x = getIntent().getStringExtra("OrderState");

        EmptyViewUtils.showLoadingView(v.layoutPrice);
        v.layoutCar.setAlpha(0);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onNetError(IOException e) {
        super.onNetError(e);
        // After a failed refresh, an order already on screen stays; the retry view only replaces
        // an empty screen.
        if (w == null) {
            EmptyViewUtils.showNetErrorView(this, v.layoutPrice, this::reloadOrder);
        }
    }
}
