/*
 * Runs the fare payment screen for a finished taxi order. Startup asks the presenter for coupons
 * and prepayments, and the coupon reply chains into loading the order. The presenter then calls
 * back through the PayView methods to fill the coupon, channel, prepayment and order views.
 * calculatePayAmount is the single place where the payable amount is worked out, and it also
 * writes breakdown fields back into orderInfo. Payment results can come back by several routes:
 * presenter callbacks, onActivityResult, onNewIntent, the interface callback and App.userToken in
 * onResume. All of them end in goToPayResult, which opens the result page at most once.
 */
package com.cynevia.zhuanche.customer.ui.orderprocess;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cmbapi.e;
import cmbapi.h;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.PayBinding;
import com.cynevia.zhuanche.customer.PayView;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.bean.PayChannel;
import com.cynevia.zhuanche.customer.bean.PaymentInfo;
import com.cynevia.zhuanche.customer.bean.PrepaymentInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.dialog.CommonNoteDialog;
import com.cynevia.zhuanche.customer.pay.AlipayHelper;
import com.cynevia.zhuanche.customer.pay.CmbPayHelper;
import com.cynevia.zhuanche.customer.pay.WeChatPayHelper;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.account.PayStatusActivity;
import com.cynevia.zhuanche.customer.ui.account.UsableCouponActivity;
import com.cynevia.zhuanche.customer.ui.adapter.PayListAdapter;
import com.cynevia.zhuanche.customer.ui.presenter.PayPresenter;
import com.cynevia.zhuanche.customer.ui.travel.CostDetailActivity;
import com.cynevia.zhuanche.customer.ui.travel.TravelDetailActivity;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.GlideImageUtils;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.PermissionUtils;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click handler for the title bar and the data-bound views, the presenter's view, the
 * item listener for the channel list, and the implementation of interface e.
 */
public class PayActivity extends BaseActivity<PayPresenter>
        implements View.OnClickListener, PayView, BaseQuickAdapter.OnItemClickListener, e {
    private PayListAdapter payListAdapter;
    /**
     * payChannels holds every channel from the presenter. visibleChannels is either the same list
     * or a new list of its first three entries, so an index in the visible list always points to
     * the same channel in payChannels.
     */
    List<PayChannel> payChannels, visibleChannels;
    private String couponId, paymentNo;
    private PayBinding binding;
    private ArrayList<CouponInfo> coupons;
    private String orderId, selectedChannelType;
    private TaxiOrderInfo orderInfo;
    /**
     * couponAmount is the discount of the chosen coupon and may be lowered by calculatePayAmount.
     * prepaidAmount is the part of the paid advance that calculatePayAmount last set against the
     * fare.
     */
    private float couponAmount = 0f, prepaidAmount = 0f;
    /**
     * Set the first time goToPayResult runs, so later result signals do not open a second result
     * page and onResume stops reloading the order.
     */
    private boolean resultNavigated = false;

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this);
    }

    public void onAvatarClick() {
        AppUtils.callPhone(PayActivity.this, orderInfo.getDriverPhone());
    }

    public void onPayTypeClick() {
        if (coupons == null) {
            ToastUtils.showToast(PayActivity.this, getString(R.string.noCanUseCoupon));
            return;
        }
        Intent intent = new Intent(this, UsableCouponActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("CouponList", coupons);
        intent.putExtra("Bundle", bundle);
        startActivityForResult(intent, 6);
    }

    /**
     * Runs calculatePayAmount first so the float and discount fields on orderInfo are current
     * before the order is cloned for the cost detail page. The coupon is passed as a negative
     * amount. The applied prepayment is added only when an advance was paid.
     */
    public void onDriverClick() {
        if (orderInfo == null)
            return;
        Intent intent = new Intent(PayActivity.this, CostDetailActivity.class);
        calculatePayAmount();
        TaxiOrderInfo info = orderInfo.clone();
        if (info == null)
            return;
        info.setOrderPayMemberDiscountRate(orderInfo.getMemberDiscountRate());
        info.setOrderPayFloatRate(orderInfo.getOrderFloatRate());
        info.setCustomerCouponDenomination(-couponAmount);
        intent.putExtra("OrderInfo", info);
        if (orderInfo.getPaidAdvanceAmount() > 0) {
            //已支付的预付款
            intent.putExtra("Prepayment", prepaidAmount);
        }
        startActivity(intent);
    }

    /**
     * Time of the last accepted settle click, used to drop any click that comes within 800 ms of
     * it.
     */
    long lastClickTime = 0;

    public void onSettleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime < 800)
            return;
        lastClickTime = currentTimeMillis;
        // Cleared before each attempt, so goToPayResult opens PayResultActivity unless
        // showPaymentNo stores a new number during this attempt.
        paymentNo = null;
        // Business type OBT0003 always goes through payment, even at a zero amount. For other
        // orders, a computed amount of 0 or less takes the cancelOrder path with the coupon.
        if ("OBT0003".equals(orderInfo.getOrderBusinessType()) || calculatePayAmount() > 0) {
            // Channel PCT0001 is settled with settleOrder. Every other channel goes to pay2 after
            // the checks for PCT0002, PCT0004 and PCT0006 below.
            if ("PCT0001".equals(selectedChannelType)) {
                presenter.settleOrder(orderId, couponId);
            } else {
                if ("PCT0002".equals(selectedChannelType)) {
                    if (!PermissionUtils.isPermissionCheckEnabled(this)) {
                        //自动请求权限
                        PermissionUtils.onLocationPermissionDenied(this);
                        return;
                    }
                }
                if ("PCT0004".equals(selectedChannelType)) {
                    //微信支付
                    if (!AppUtils.isWeixinInstalled(getApplicationContext())) {
                        ToastUtils.showToast(getApplicationContext(), "请安装微信APP");
                        return;
                    }
                }
                // Only PCT0006 can make this false, when CmbPayHelper reports it is not installed.
                // pay2 receives the flag either way.
                boolean cmbReady = true;
                if ("PCT0006".equals(selectedChannelType)) {
                    cmbReady = CmbPayHelper.isInstalled(PayActivity.this);
                }
                presenter.pay2(this, orderId, couponId, selectedChannelType, cmbReady);
            }
        } else {
            //支付费用为0
            presenter.cancelOrder(orderId, couponId);
        }
    }

    /**
     * Shows the full channel list and turns off the expand flag that showPayChannels set when
     * there were more than three channels.
     */
    public void onPayClick() {
        binding.setPrepaymentEnabled(false);
        visibleChannels = payChannels;
        payListAdapter.setNewData(visibleChannels);
    }

    public void showPayments(List<PaymentInfo> list) {

    }

    @Override
    public void showTaxiOrder(TaxiOrderInfo info) {
        // Stored before anything else, because calculatePayAmount, goToPayResult and the click
        // handlers all read orderInfo.
        orderInfo = info;
        OrderDisplayHelper.applyOrderTypeStyle(binding.orderTypeView,
                info.getOrderType(), false);
        binding.setPlateNumber(OrderDisplayHelper.getOrderTypeName(orderInfo.getOrderType()));
        binding.setDriverName(orderInfo.getDriverLastName() + "·" + orderInfo.getDriverNo());
        String driverPic = orderInfo.getDriverIdentificationPhotoUrl();
        if (!TextUtils.isEmpty(driverPic))
            GlideImageUtils.loadImageInActivity(this, driverPic, binding.driverPhoto, R.drawable.ic_user_head, R.drawable.ic_user_head);
        binding.setOrderInfo(orderInfo);
        if (orderInfo.getPaidAdvanceAmount() > 0) {
            binding.prepaymentPrice.setText(String.format("%s" + getString(R.string.str_elderly_unit),
                    DateTimeUtils.formatTwoDecimalsDouble(orderInfo.getPaidAdvanceAmount())));
        } else {
            // When no advance was paid, the prepayment line and card are hidden after an 80 ms
            // delay rather than at once.
            new Handler().postDelayed(() -> {
                //没有需要预付款的都隐藏预付款相关
                binding.prepaymentLine.setVisibility(View.GONE);
                binding.prepaymentCard.setVisibility(View.GONE);
            }, 80);
        }
    }

    @Override
    public void onPaymentFinished() {
        goToPayResult();
    }

    @Override
    public void onPaymentSuccess() {
        goToPayResult();
    }

    @Override
    public void onTaxiOrderError() {
        if (orderInfo != null) {
            //订单已支付，跳转支付结果
            goToPayResult();
        } else {
            ToastUtils.showToast(PayActivity.this, "订单已支付");
            startActivity(new Intent(PayActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void showPrepayments(List<PrepaymentInfo> list) {
        StringBuilder prepayTypes = new StringBuilder();
        // Builds one text of "label + amount 元" entries, each followed by a space. For example,
        // two prepayments give two entries and a trailing space, and an empty list gives empty
        // text.
        for (PrepaymentInfo info : list) {
            prepayTypes.append(String.format("%s%s元", OrderDisplayHelper.getPaymentLabel(info.getPaymentChannelType()),
                    DateTimeUtils.formatTwoDecimalsDouble(info.getAdvanceAmount().doubleValue())));
            prepayTypes.append(" ");
        }
        binding.prepaymentContent.setText(prepayTypes.toString());
    }

    @Override
    public void onOrderUpdated() {
        goToPayResult();
    }

    @Override
    public void showPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    @Override
    public void 在出席解放军和武警部队代表团全体会议时强调(h response) {
        switch (response.在出席解放军和武警部队代表团全体会议时强调) {
            case 0:
                goToPayResult();
                break;
            case -1:
                ToastUtils.showToast(PayActivity.this, getString(R.string.payFailure));
                break;
            case 8:
                ToastUtils.showToast(PayActivity.this, "支付已取消");
                break;
            case 9:
                ToastUtils.showToast(PayActivity.this, "网络异常");
                break;
        }
    }

    /**
     * Every success route ends here. The destroyed check and the resultNavigated flag make sure
     * only one result activity starts. A stored paymentNo selects PayStatusActivity, otherwise
     * PayResultActivity is used. OrderMoney is worked out again at this point, so it shows the
     * current coupon and prepayment.
     */
    private void goToPayResult() {
        if (isDestroyed())
            return;
        if (resultNavigated)
            return;
        resultNavigated = true;
        Intent intent = new Intent();
        //支付结果页面
        intent.setClass(PayActivity.this, !TextUtils.isEmpty(paymentNo)
                ? PayStatusActivity.class : PayResultActivity.class);
        intent.putExtra("IsRechargeStatus", false);
        intent.putExtra("PaymentNo", paymentNo);
        intent.putExtra("OrderInfo", orderInfo);
        intent.putExtra("OrderDistance", orderInfo.getOrderServiceMileage());
        intent.putExtra("OrderMoney", calculatePayAmount());
        PayActivity.this.startActivity(intent);
        PayActivity.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called before the null check, so CmbPayHelper sees every result, including those that
        // carry no data.
        CmbPayHelper.handleResult(data, this);
        if (data == null) {
            return;
        }
        // Request code 6 is the coupon picker started in onPayTypeClick. The new coupon's id, name
        // and amount replace the default ones, and the amount is worked out again.
        if (requestCode == 6) {
            couponId = data.getStringExtra("CouponId");
            binding.setCarTypeDetail(data.getStringExtra("CouponName"));
            couponAmount = data.getFloatExtra("CouponMoney", 0f);
            calculatePayAmount();
        } else {
            Bundle bundle = data.getExtras();
            // Any other result is read as a payment result from the "pay_result" extra. Values
            // other than success, fail and cancel, compared without regard to case, are ignored.
            String payResult = bundle != null ? bundle.getString("pay_result") : "";
            if (!TextUtils.isEmpty(payResult)) {
                if (payResult.equalsIgnoreCase("success")) {
                    goToPayResult();
                } else if (payResult.equalsIgnoreCase("fail")) {
                    ToastUtils.showToast(this, getString(R.string.payFailure));
                } else if (payResult.equalsIgnoreCase("cancel")) {
                    ToastUtils.showToast(this, getString(R.string.rechargeCancel));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Title bar "more" click. It opens the trip details, and does nothing until the order has
        // loaded.
        if (orderInfo == null)
            return;
        Intent intent = new Intent(this, TravelDetailActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        startActivity(intent);
    }

    /**
     * Loads coupons and prepayments. The order itself is only requested from showCoupons, so
     * coupon data is in place by the time showTaxiOrder triggers a calculation.
     */
    private void loadPaymentData() {
        presenter.loadCoupons(orderId);
        presenter.loadPrepayments(orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WeChatPayHelper.release();
        AlipayHelper.reset();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The visible list is either payChannels itself or its first three entries, so index i
        // matches in both lists. Both lists are updated so the selection stays the same after
        // onPayClick expands the list.
        List<PayChannel> data = payListAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            PayChannel channel = payChannels.get(i);
            channel.setSelected(i == position);
            data.get(i).setSelected(i == position);
        }
        selectedChannelType = data.get(position).getPaymentChannelType();
        payListAdapter.notifyDataSetChanged();
        calculatePayAmount();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CmbPayHelper.handleResult(intent, this);
        // The CCBPARAM extra is checked only for the text "SUCCESS=Y". Any other non-empty value
        // shows the failure toast, and a missing or empty extra is ignored.
        String ccbPayResult = intent.getStringExtra("CCBPARAM");
        if (TextUtils.isEmpty(ccbPayResult))
            return;
        if (ccbPayResult.contains("SUCCESS=Y")) {
            goToPayResult();
        } else {
            ToastUtils.showToast(PayActivity.this, getString(R.string.rechargeFailure));
        }
    }

    @Override
    public void onNetError(IOException ex) {
        super.onNetError(ex);
        // The error view with its retry is shown only before the order has loaded. Retry calls
        // loadPaymentData again, which restarts the coupon-then-order chain.
        if (orderInfo == null) {
            EmptyViewUtils.showError(this, binding.content, () -> loadPaymentData());
        }
    }

    @Override
    public void showCoupons(List<CouponInfo> list) {
        // The order request is sent first, so it goes out even when there are no coupons.
        presenter.loadTaxiOrder(orderId, false);
        // A null list leaves coupons null, which makes onPayTypeClick show the no-coupon toast
        // instead of opening the picker.
        if (list == null) {
            binding.setPaymentType("0张可用");
            binding.setCarTypeDetail("无可用");
            return;
        }
        // The cast assumes the presenter passes an ArrayList, which is needed for
        // putParcelableArrayList. The first coupon is chosen by default.
        coupons = (ArrayList<CouponInfo>) list;
        //默认选中第一张优惠券
        CouponInfo couponInfo = coupons.get(0);
        couponId = couponInfo.getCustomerCouponId();
        binding.setCarTypeDetail(couponInfo.getCouponName());
        binding.setPaymentType(coupons.size() + "张可用");
        couponAmount = couponInfo.getCouponDenomination();
    }

    @Override
    public void showPayChannels(List<PayChannel> list) {
        EmptyViewUtils.hide(binding.content);
        payChannels = list;
        // With more than three channels only the first three are shown, and the expand flag is
        // turned on. onPayClick then shows the rest.
        binding.setPrepaymentEnabled(list.size() > 3);
        //默认选中第一个
        payChannels.get(0).setSelected(true);
        selectedChannelType = payChannels.get(0).getPaymentChannelType();
        //设置列表分割线
        binding.payChannelList.addItemDecoration(new SpaceItemDecoration(this,
                1, ScreenUtils.dpToPx(this, 16),
                ScreenUtils.dpToPx(this, 16)));
        if (payChannels.size() > 3) {
            visibleChannels = new ArrayList<>();
            visibleChannels.add(payChannels.get(0));
            visibleChannels.add(payChannels.get(1));
            visibleChannels.add(payChannels.get(2));
        } else {
            visibleChannels = payChannels;
        }
        payListAdapter = new PayListAdapter(visibleChannels);
        payListAdapter.setOnItemClickListener(this);
        binding.payChannelList.setAdapter(payListAdapter);
        calculatePayAmount();
    }

    /**
     * 计算实际支付费用
     */
    private float calculatePayAmount() {
        // Order state OS00008 charges only the cancel cost, which skips float, coupon, discount
        // and extra costs. Only the prepayment deduction and the clamp at zero still apply.
        BigDecimal payAmount = "OS00008".equals(orderInfo.getOrderState())
                ? new BigDecimal(String.valueOf(orderInfo.getOrderCancelCost())) : null;
        if (payAmount == null) {
            BigDecimal timeCost = new BigDecimal(String.valueOf(orderInfo.getOrderFixedCost()));
            BigDecimal waitTimeCost = new BigDecimal(String.valueOf(orderInfo.getOrderDurationCost()));
            BigDecimal distanceCost = new BigDecimal(String.valueOf(orderInfo.getOrderMileageCost()));
            BigDecimal waitingCost = new BigDecimal(String.valueOf(orderInfo.getDriverWaitPassengerDurationCost()));
            payAmount = timeCost.add(waitTimeCost).add(distanceCost).add(waitingCost);
            //浮动费用计算
            BigDecimal floatRate = new BigDecimal(String.valueOf(orderInfo.getOrderFloatRate()));
            // A rate of exactly 1, or below 0, leaves the amount unchanged. Otherwise the change
            // is base×|1−rate|, capped at the maximum float price. For example, a base of 40 at
            // rate 1.2 gives 8.00, so the amount becomes 48. At rate 0.8 the 8.00 is subtracted
            // and stored as −8.
            if (floatRate.floatValue() >= 0 && floatRate.floatValue() != 1) {
                BigDecimal floatCost = payAmount.multiply(new BigDecimal("1").subtract(floatRate).abs()).setScale(2, RoundingMode.HALF_UP);
                if (floatCost.floatValue() > orderInfo.getOrderMaxFloatPrice()) {
                    floatCost = new BigDecimal(String.valueOf(orderInfo.getOrderMaxFloatPrice()));
                }
                if (floatRate.floatValue() > 1) {
                    payAmount = payAmount.add(floatCost);
                } else {
                    payAmount = payAmount.subtract(floatCost);
                }
                orderInfo.setOrderPayFloatCost(floatRate.floatValue() < 1 ? -floatCost.floatValue() : floatCost.floatValue());
                orderInfo.setOrderPayMaxFloatPrice(orderInfo.getOrderMaxFloatPrice());
            }
            // If the coupon is larger than the amount, couponAmount is reduced to what was
            // actually used. For example, an amount of 8 with a 10 coupon gives −2, so
            // couponAmount becomes 8 and the amount becomes 0. The field keeps the reduced value
            // for later calls.
            if (couponAmount > 0) {
                BigDecimal couponPrice = new BigDecimal(String.valueOf(couponAmount));
                payAmount = payAmount.subtract(couponPrice);
                if (payAmount.floatValue() <= 0) {
                    couponAmount = couponPrice.add(payAmount).floatValue();
                    payAmount = new BigDecimal("0");
                }
            }
            //会员折扣计算
            BigDecimal discountRate = new BigDecimal(String.valueOf(orderInfo.getMemberDiscountRate()));
            // Applied only for rates strictly between 0 and 1, after the coupon. For example, 38 ×
            // 0.9 = 34.20, and the discount cost is stored as −3.80.
            if (discountRate.floatValue() > 0 && discountRate.floatValue() < 1) {
                BigDecimal newPayAmount = payAmount.multiply(discountRate).setScale(2, RoundingMode.HALF_UP);
                orderInfo.setOrderPayMemberDiscountCost(newPayAmount.subtract(payAmount).floatValue());
                payAmount = newPayAmount;
            }
            //其他费用(高速费、停车费、路费、清洁费)
            BigDecimal otherCosts = new BigDecimal(String.valueOf(orderInfo.getRoadCost())),
                    parkingCost = new BigDecimal(String.valueOf(orderInfo.getParkingCost())),
                    cleaningCost = new BigDecimal(String.valueOf(orderInfo.getCleaningCost())),
                    otherCost = new BigDecimal(String.valueOf(orderInfo.getOtherCost()));
            BigDecimal costs = otherCosts.add(parkingCost).add(cleaningCost).add(otherCost);
            // Road, parking, cleaning and other costs are added after the discount, so the
            // discount never reduces them.
            if (costs.floatValue() > 0)
                payAmount = payAmount.add(costs);
        }
        //预付款抵扣
        if (orderInfo.getPaidAdvanceAmount() > 0) {
            BigDecimal prepaidAmount = new BigDecimal(String.valueOf(orderInfo.getPaidAdvanceAmount()));
            if (payAmount.compareTo(prepaidAmount) < 0) {
                this.prepaidAmount = payAmount.floatValue();
            } else {
                this.prepaidAmount = Float.parseFloat(String.valueOf(orderInfo.getPaidAdvanceAmount()));
            }
            payAmount = payAmount.subtract(prepaidAmount);
        }
        if (payAmount.compareTo(BigDecimal.ZERO) < 0)
            payAmount = BigDecimal.ZERO;
        binding.setBeginAddress(DateTimeUtils.formatTwoDecimalsFloat(payAmount.floatValue()));
        orderInfo.setOrderPayAmount(payAmount.floatValue());
        // When nothing is left to pay, the channel section is hidden.
        if (payAmount.floatValue() <= 0) {
            binding.payTypeContent.setVisibility(View.GONE);
        } else {
            binding.payTypeContent.setVisibility(View.VISIBLE);
        }
        return payAmount.floatValue();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay);
        binding.setLifecycleOwner(this);
        binding.setHandler(this);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.payFare));
        binding.titleBar.setSubTitle("");
        binding.titleBar.setRightText(getString(R.string.str_mine_more));
        binding.titleBar.rightText.setTextColor(getResources().getColor(R.color.gray_light));
        binding.titleBar.rightText.setOnClickListener(this);
        binding.titleBar.setShowBack(true);
        // The order id from the launching intent is used by every presenter request. The CMB
        // result in the launching intent is handled after loading starts.
        orderId = getIntent().getStringExtra("OrderId");
        EmptyViewUtils.showLoading(binding.content);
        loadPaymentData();
        CmbPayHelper.handleResult(getIntent(), this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 255 handles results one permission at a time. The first denied permission
        // shows a dialog that leads to the app settings, then the method returns, so at most one
        // dialog appears.
        if (requestCode == 255) {
            for (int i = 0; i < permissions.length; i++) {
                String title, content;
                if (TextUtils.equals(permissions[i], Manifest.permission.READ_PHONE_STATE)) {
                    title = "需要手机信息权限";
                    content = "支付宝支付需要获取手机信息";
                } else {
                    title = "需要存储权限";
                    content = "支付宝支付需要存储信息";
                }
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    //权限请求被拒绝
                    CommonNoteDialog.Builder builder = new CommonNoteDialog.Builder(this);
                    builder.setConfirmText(getString(R.string.str_agree));
                    builder.setTitle(title);
                    builder.setIconRes(R.drawable.ic_permission);
                    builder.setContent(content);
                    builder.setOnConfirmListener(view -> {
                        AppUtils.openAppSettings(this);
                    });
                    builder.build().show();
                    return;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty App.userToken is read as a payment result: "successed", "failed" or
        // "cancel". Each is cleared before acting, so it is handled only once. Other non-empty
        // values are left in place and ignored.
        if (!TextUtils.isEmpty(App.userToken)) {
            if (TextUtils.equals(App.userToken, "successed")) {
                App.userToken = null;
                goToPayResult();
            } else if (TextUtils.equals(App.userToken, "failed")) {
                App.userToken = null;
                ToastUtils.showToast(PayActivity.this, getString(R.string.payFailure));
            } else if (TextUtils.equals(App.userToken, "cancel")) {
                App.userToken = null;
                ToastUtils.showToast(PayActivity.this, getString(R.string.rechargeCancel));
            }
        } else {
            // With no pending token, each resume after the order has loaded asks for the order
            // again with flag true, until a result page has been opened.
            if (!resultNavigated && orderInfo != null) {
                //重新请求订单
                presenter.loadTaxiOrder(orderId, true);
            }
        }
    }
}
