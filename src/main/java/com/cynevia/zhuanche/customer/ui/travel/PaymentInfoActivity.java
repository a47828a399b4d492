/*
 * Lists the payments and prepayments recorded for one order passed in the intent. initData
 * inflates the layout and runs initPaymentLists. That method creates and binds two adapters, then
 * asks PayPresenter for both lists by order id. showPayments and showPrepayments each fill their
 * own adapter, reveal their own card and hide notData, but only for a non-empty list.
 * PaymentTypeAdapter renders each payment row through a data binding on the row view. The other
 * PayView callbacks have empty bodies here.
 */
package com.cynevia.zhuanche.customer.ui.travel;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.ActivityPaymentInfoBinding;
import com.cynevia.zhuanche.customer.AppLocation;
import com.cynevia.zhuanche.customer.PayView;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.SingleTextBinding3;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.bean.PayChannel;
import com.cynevia.zhuanche.customer.bean.PaymentInfo;
import com.cynevia.zhuanche.customer.bean.PrepaymentInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.adapter.PrepaymentTypeAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.PayPresenter;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;

import java.util.List;

public class PaymentInfoActivity
        extends BaseActivity<PayPresenter>
        implements PayView {

    private ActivityPaymentInfoBinding binding;
    private PaymentTypeAdapter paymentAdapter;
    private TaxiOrderInfo orderInfo;
    private PrepaymentTypeAdapter prepaymentAdapter;

    @Override
    public void showPaymentNo(String msg) {

    }

    private void initPaymentLists() {
        // The order must be in the "OrderInfo" extra, since its id is read just below.
        orderInfo = getIntent().getParcelableExtra("OrderInfo");

        paymentAdapter = new PaymentTypeAdapter();
        binding.setPaymentAdapter(paymentAdapter);

        prepaymentAdapter = new PrepaymentTypeAdapter();
        binding.setPrepaymentAdapter(prepaymentAdapter);

        // The two show methods touch separate cards and share only notData, so the two lists may
        // be displayed in either order.
        presenter.loadPayments(orderInfo.getOrderId());
        presenter.loadPrepayments(orderInfo.getOrderId());
    }

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this);
    }

    @Override
    public void onTaxiOrderError() {

    }

    @Override
    public void onOrderUpdated() {

    }

    @Override
    public void onPaymentSuccess() {

    }

    @Override
    public void onPaymentFinished() {

    }

    @Override
    public void showCoupons(List<CouponInfo> data) {

    }

    @Override
    public void showPrepayments(List<PrepaymentInfo> payments) {
        // On a null or empty list nothing changes, so notData stays visible unless the other list
        // filled in.
        if (payments != null && payments.size() > 0) {
            prepaymentAdapter.setNewData(payments);
            binding.prepaymentCard.setVisibility(View.VISIBLE);
            // The title line is revealed only along with the prepayment card, never by
            // showPayments.
            binding.titleLine.setVisibility(View.VISIBLE);
            binding.notData.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPayments(List<PaymentInfo> payments) {
        if (payments != null && payments.size() > 0) {
            paymentAdapter.setNewData(payments);
            // The total shows the order's pay amount as a whole; the rows are not summed.
            binding.allCost.setText(DateTimeUtils.formatTwoDecimalsDouble(orderInfo.getOrderPayAmount()));
            binding.paymentCard.setVisibility(View.VISIBLE);
            binding.notData.setVisibility(View.GONE);

        }
    }

    @Override
    public void showTaxiOrder(TaxiOrderInfo data) {

    }

    @Override
    public void showPayChannels(List<PayChannel> data) {

    }

    public class PaymentTypeAdapter
            extends BaseQuickAdapter<PaymentInfo, BaseViewHolder> {

        public PaymentTypeAdapter() {
            super(R.layout.item_payment_info);
        }

        @Override
        protected void convert(BaseViewHolder helper, PaymentInfo info) {
            // Each convert call binds the recycled row view again before its fields are set.
            SingleTextBinding3 binding = DataBindingUtil.bind(helper.itemView);
            binding.setCode(OrderDisplayHelper.buildPaymentLabel(
                    info.getPaymentChannelType(), AppLocation.LABEL_TYPE_PAYMENT));
            binding.setValue(String.format("%s元",
                    DateTimeUtils.formatTwoDecimalsDouble(info.getPaymentAmount())));
            // The advance note is set only for rows with advance pay timing and a non-null advance
            // amount. The refunded amount is then unboxed as well, so it must be non-null along
            // with it.
            if (info.getPayTiming() == AppLocation.PAY_TIMING_ADVANCE &&
                    info.getAdvanceAmount() != null) {
                binding.setName(String.format("（预付%s元，退款%s元）",
                        DateTimeUtils.formatTwoDecimalsDouble(info.getAdvanceAmount().doubleValue()),
                        DateTimeUtils.formatTwoDecimalsDouble(info.getRefundedAmount().doubleValue())));
            }

        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_info);
        binding.titleBar.setActivity(this);
        binding.titleBar.setShowBack(true);
        binding.titleBar.setTitle(getString(R.string.str_payment_msg));
        binding.titleBar.setRightText("");
        // Must run after setContentView, since it binds the adapters onto the binding.
        initPaymentLists();
    }
}
