/*
 * Runs the prepayment step for a taxi order: shows the order and the amount still owed, lets the
 * user pick a pay channel, submits the prepayment through the presenter, and then polls for the
 * result before moving on to the trip-progress page. The presenter calls back into the view
 * methods showPayChannels, showOrderInfo, showMessage, showError and showPrePayInfo.
 * Channel-specific results come back by several routes: Alipay callbacks, onActivityResult extras,
 * onNewIntent extras, App.userToken flags read in onResume, and the integer-coded interface
 * callback. Every success route ends in startPolling. pollCount and payRequestId are the state
 * that links the polling handler to the presenter's replies.
 */
package com.cynevia.zhuanche.customer.ui.callcar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cmbapi.e;
import cmbapi.h;

import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.ActivityPrepaymentBinding;
import com.cynevia.zhuanche.customer.PayView2;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.PayChannel;
import com.cynevia.zhuanche.customer.bean.PrePayInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.dialog.CommonNoteDialog;
import com.cynevia.zhuanche.customer.dialog.RechargeResultDialog;
import com.cynevia.zhuanche.customer.dialog.WalletNoteDialog;
import com.cynevia.zhuanche.customer.pay.AlipayHelper;
import com.cynevia.zhuanche.customer.pay.CmbPayHelper;
import com.cynevia.zhuanche.customer.pay.PayCallback;
import com.cynevia.zhuanche.customer.ui.adapter.RechargeChannelAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.orderprocess.ProcessActivity;
import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;
import com.cynevia.zhuanche.customer.ui.presenter.PrepaymentPresenter;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.PermissionUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PrepaymentActivity extends BaseActivity<PrepaymentPresenter> implements PayView2, View.OnClickListener, e {
    /**
     * Server channel-type codes. They are compared with PayChannel.getPaymentChannelType() to pick
     * a per-channel branch in submitPayment and showError.
     */
    private static final String PAY_CHANNEL_ALI = "PCT0002";
    private static final String PAY_CHANNEL_WECHAT = "PCT0004";
    private static final String PAY_CHANNEL_CMB = "PCT0006";
    private static final String PAY_CHANNEL_UNION = "PCT0018";

    ActivityPrepaymentBinding binding;
    private TaxiOrderInfo orderInfo;
    /**
     * allChannels holds every channel from the server. visibleChannels is either the same list or
     * a copy of its first three entries, so a position in the visible list is always a valid index
     * into allChannels.
     */
    private ArrayList<PayChannel> allChannels;
    private List<PayChannel> visibleChannels;
    private String selectedChannelType;
    private RechargeChannelAdapter channelAdapter;
    private CommonDialog cancelDialog;
    /**
     * Counts poll replies from 1. Any value above 3 stops both the handler loop and
     * showPrePayInfo, so it is set to 4 to end polling early.
     */
    private int pollCount = 1;
    /**
     * Request id stored by showError and passed to every result query. submitPayment resets it to
     * null before each new attempt.
     */
    private String payRequestId;
    /**
     * Set by showError so that the next onResume starts polling after the user returns from an
     * external pay app.
     */
    private boolean resumePending;
    private Context context;
    private boolean waitingWalletPay;
    // polls the prepayment result once a second, at most three times
    @SuppressLint("HandlerLeak")
    Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler never increments pollCount itself. The loop ends only after
            // showPrePayInfo has advanced the count past 3. Until then, each tick queries the
            // result and schedules another tick 1000 ms later.
            if (msg.what == 0x11) {
                if (pollCount <= 3) {
                    presenter.queryPrepayResult(context, payRequestId);
                    pollHandler.sendEmptyMessageDelayed(0x11, 1000);
                } else {
                    pollHandler.removeMessages(0x11);
                }
            }
        }
    };
    private RechargeResultDialog waitDialog;
    private WalletNoteDialog payConfirmDialog;

    @Override
    public void initData(Bundle bundle) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prepayment);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_prepayment_order));
        binding.titleBar.setShowBack(true);
        binding.titleBar.setRightText(getString(R.string.str_elderly_cancel_call));
        binding.titleBar.rightText.setOnClickListener(this);
        binding.titleBar.rightText.setTextSize(14);
        binding.titleBar.rightText.setTextColor(getResources().getColor(R.color.gray_99));
        context = this;
        setupOrderView();
    }

    private void setupOrderView() {
        orderInfo = getIntent().getParcelableExtra("OrderInfo");
        // The order comes from the "OrderInfo" extra. A blank end address is replaced with a
        // placeholder string before binding, so the layout never shows an empty destination.
        if (TextUtils.isEmpty(orderInfo.getOrderEndAddress())) {
            orderInfo.setOrderEndAddress(getString(R.string.str_noEnd_position));
        }
        binding.setOrderInfo(orderInfo);
        StringBuilder sb = new StringBuilder();
        if (orderInfo != null && orderInfo.getOrderPlaceVehicles() != null) {
            for (TaxiOrderInfo item : orderInfo.getOrderPlaceVehicles()) {
                sb.append(item.getVehicleTypeName()).append(" ");
            }
        }
        binding.tvVehicleTypes.setText(sb.toString());
        String useTime = getString(R.string.str_use_car);
        binding.tvUseTime.setText(String.format("%s" + useTime, DateTimeUtils.formatMonthDayTime(orderInfo.getUseVehicleTime())));
        // Two requests go out here. The order reply refreshes the amounts in showOrderInfo, and
        // the channel reply fills the list in showPayChannels.
        presenter.loadOrderInfo(SessionUtils.getToken(context), orderInfo.getOrderId());
        presenter.loadPayChannels(orderInfo.getOrderId());
        channelAdapter = new RechargeChannelAdapter();
        binding.setItemDecoration(new SpaceItemDecoration(this, LinearLayoutManager.VERTICAL, 14, 14));
        binding.setAdapter(channelAdapter);
        // Exactly one channel stays selected. The flag is mirrored into allChannels by the same
        // index, and selectedChannelType tracks the tapped item. When both lists are the same
        // object, both setSelected calls hit the same item.
        channelAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<PayChannel> items = channelAdapter.getData();
            for (int i = 0; i < items.size(); i++) {
                if (position == i) {
                    allChannels.get(i).setSelected(true);
                    items.get(i).setSelected(true);
                    selectedChannelType = items.get(i).getPaymentChannelType();
                } else {
                    allChannels.get(i).setSelected(false);
                    items.get(i).setSelected(false);
                }
            }
            channelAdapter.notifyDataSetChanged();
        });
        // Hands the launching intent to CmbPayHelper with this activity as listener, in case the
        // activity was opened with a payment result.
        CmbPayHelper.handleResult(getIntent(), this);
    }

    private void startPolling() {
        // Resets the counter so that a new payment gets the full three replies. A delay of 0 runs
        // the first query on the next message-loop pass.
        pollCount = 1;
        pollHandler.sendEmptyMessageDelayed(0x11, 0);
    }

    @Override
    public void initPresenter() {
        presenter = new PrepaymentPresenter(this);
    }


    public void openAgreement() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("WebTitle", getString(R.string.str_prepayment_agreement_text));
        intent.putExtra("WebUrl", "https://static.example/pages/customer/prepaymentAgreement.html");
        startActivity(intent);
    }

    public void submitPayment() {
        // A still-owed amount of zero or less shows a toast and submits nothing. Submission also
        // waits until the channel list has loaded.
        if (orderInfo.getStillNeedAdvanceAmount() <= 0) {
            ToastUtils.show(context, "金额不能为0");
            return;
        }
        payRequestId = null;
        if (allChannels == null)
            return;
        boolean useWallet = true;
        if (PAY_CHANNEL_ALI.equals(selectedChannelType)) {
            // Alipay is blocked until the permission check passes. CMB marks a wallet wait and
            // passes whether its app is installed as the useWallet flag. WeChat requires its app
            // to be installed. Any other channel submits with useWallet true.
            if (!PermissionUtils.isPermissionCheckEnabled(context)) {
                PermissionUtils.onLocationPermissionDenied(this);
                return;
            }
        } else if (PAY_CHANNEL_CMB.equals(selectedChannelType)) {
            waitingWalletPay = true;
            useWallet = CmbPayHelper.isInstalled(context);
        } else if (PAY_CHANNEL_WECHAT.equals(selectedChannelType)) {
            if (!AppUtils.isWeChatInstalled(context)) {
                ToastUtils.show(context, "请安装微信APP");
                return;
            }
        }
        // If the confirm dialog exists, is ready, and the user is not logged in, submission is
        // deferred until the dialog's callback runs. The flag is copied into a final local so the
        // lambda can capture it.
        if (payConfirmDialog != null && payConfirmDialog.isReady() && !SessionUtils.isLoggedIn(context)) {
            boolean finalUseWallet = useWallet;
            payConfirmDialog.setCallback(() -> {
                presenter.submitPrepayment(this, orderInfo.getOrderId(), selectedChannelType, finalUseWallet);
            });
            if (!payConfirmDialog.isShowing()) {
                payConfirmDialog.show();
            }
        } else {
            presenter.submitPrepayment(this, orderInfo.getOrderId(), selectedChannelType, useWallet);
        }
    }


    public void showAllChannels() {
        binding.setShowHelp(false);
        // Swaps the full list in place of the first-three prefix and hides the "more" toggle.
        visibleChannels = allChannels;
        channelAdapter.setNewData(visibleChannels);
    }

    @Override
    public void showPayChannels(List<PayChannel> channels) {
        // The list is cast to ArrayList and its first item is preselected, so this expects a
        // non-empty ArrayList from the presenter.
        allChannels = (ArrayList<PayChannel>) channels;
        for (PayChannel item : allChannels) {
            // Copies the prepayment display name into the field the recharge-channel adapter
            // shows, so the adapter can be reused here.
            item.setCustomerWalletRechargeChannelShowName(item.getOrderAdvancePayChannelTypeShowName());
        }
        allChannels.get(0).setSelected(true);
        selectedChannelType = allChannels.get(0).getPaymentChannelType();
        binding.setShowHelp(allChannels.size() > 3);
        // With more than three channels only the first three are shown and the "more" toggle
        // appears. showAllChannels later swaps in the full list.
        if (allChannels.size() > 3) {
            visibleChannels = new ArrayList<>();
            visibleChannels.add(allChannels.get(0));
            visibleChannels.add(allChannels.get(1));
            visibleChannels.add(allChannels.get(2));
        } else {
            visibleChannels = allChannels;
        }
        channelAdapter.setNewData(visibleChannels);
        binding.ivCheck.setSelected(true);
    }

    @Override
    public void showMessage(String show) {
        // Treats the given string as the Alipay order payload. Only the success callback starts
        // polling; failure, cancel and processing each show a toast.
        AlipayHelper.getInstance(new PayCallback() {
            @Override
            public void onFailure() {
                ToastUtils.show(context, context.getString(R.string.payFailure));
            }

            @Override
            public void onCancel() {
                ToastUtils.show(context, context.getString(R.string.payCancel));
            }

            @Override
            public void onProcessing() {
                ToastUtils.show(context, context.getString(R.string.payResultLoading));
            }

            @Override
            public void onSuccess() {
                startPolling();
            }
        }).pay(this, show);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the CMB result first, then reads a "pay_result" extra. The value is compared
        // without case, and values other than success, fail and cancel are ignored.
        CmbPayHelper.handleResult(data, this);
        if (data == null) {
            return;
        }
        Bundle extras = data.getExtras();
        String status = "";
        if (null != extras) {
            status = extras.getString("pay_result");
        }
        if (!TextUtils.isEmpty(status)) {
            if (status.equalsIgnoreCase("success")) {
                startPolling();
            } else if (status.equalsIgnoreCase("fail")) {
                ToastUtils.show(this, getString(R.string.payFailure));
            } else if (status.equalsIgnoreCase("cancel")) {
                ToastUtils.show(this, getString(R.string.payCancel));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's right text uses this listener, so any click means the user asked to
        // cancel. A new dialog is built each time, and confirming cancels the order with a fixed
        // reason.
        cancelDialog = new CommonDialog(this);
        cancelDialog.setTitleText(getString(R.string.cancelCallCarDec));
        cancelDialog.setContentText(getString(R.string.continuePayment));
        cancelDialog.setCancelable(true);
        cancelDialog.setCallback(new CommonDialog.EmptyCallback() {
            @Override
            public void onConfirm() {
                presenter.cancelOrder(orderInfo.getOrderId(), "我不想用车了");
            }
        });
        cancelDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelDialog = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CmbPayHelper.handleResult(intent, this);
        // A "CCBPARAM" extra that contains "SUCCESS=Y" starts polling. Any other non-empty value
        // shows the failure toast.
        String result = intent.getStringExtra("CCBPARAM");
        if (!TextUtils.isEmpty(result)) {
            if (result.contains("SUCCESS=Y")) {
                startPolling();
            } else {
                ToastUtils.show(this, getString(R.string.payFailure));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 0xff, the first denied permission opens one dialog whose text depends
        // on whether it was READ_PHONE_STATE. The break means later denials in the same result get
        // no dialog.
        if (requestCode == 0xff) {
            for (int i = 0; i < permissions.length; i++) {
                String strTitle, strContent;
                if (TextUtils.equals(permissions[i], Manifest.permission.READ_PHONE_STATE)) {
                    strTitle = "需要手机状态权限";
                    strContent = "支付宝支付需要获取手机状态";
                } else {
                    strTitle = "需要存储权限";
                    strContent = "支付宝支付需要存储信息";
                }

                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    final CommonNoteDialog.Builder builder = new CommonNoteDialog.Builder(this);
                    builder.setConfirmText(getString(R.string.str_agree));
                    builder.setTitle(strTitle);
                    builder.setIconRes(R.drawable.ic_permission);
                    builder.setContent(strContent);
                    builder.setOnConfirmListener(dialog -> AppUtils.openAppSettings(PrepaymentActivity.this));
                    CommonNoteDialog dialog = builder.build();
                    dialog.show();
                    break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waitingWalletPay) {
            waitingWalletPay = false;
        }
        // App.userToken carries a pay result set elsewhere. Each recognised value is cleared to
        // null after handling so it acts only once, while unrecognised non-empty values are left
        // as they are.
        if (!TextUtils.isEmpty(App.userToken)) {
            if (TextUtils.equals(App.userToken, "successed")) {
                App.userToken = null;
                startPolling();
            } else if (TextUtils.equals(App.userToken, "failed")) {
                App.userToken = null;
                ToastUtils.show(context, context.getString(R.string.payFailure));
            } else if (TextUtils.equals(App.userToken, "cancel")) {
                App.userToken = null;
                ToastUtils.show(context, context.getString(R.string.payCancel));
            }
        }
        // Consumes the flag set in showError, so polling starts once, on the first resume after
        // the external pay app returns.
        if (resumePending) {
            resumePending = false;
            startPolling();
        }
    }

    private void openProcessPage(TaxiOrderInfo info) {
        Intent intent = new Intent(context, ProcessActivity.class);
        intent.putExtra("OrderInfo", info);
        intent.putExtra("OrderFromCallCar", true);
        startActivity(intent);
        // Finishing keeps the prepayment page out of the back stack once the trip page opens.
        finish();
    }

    @Override
    public void showLoading() {
        finish();
    }

    @Override
    public void hideLoading() {
        startPolling();
    }

    @Override
    public void showError(String requestId) {
        // Keeps the request id for polling. Only the CMB case with its app installed, or an
        // unrecognised channel type, arms resumePending; WeChat, Alipay and UnionPay change
        // nothing further.
        payRequestId = requestId;
        int payChannel = -1;
        if (PAY_CHANNEL_CMB.equals(selectedChannelType)) {
            payChannel = 3;
        } else if (PAY_CHANNEL_ALI.equals(selectedChannelType)) {
            payChannel = 1;
        } else if (PAY_CHANNEL_WECHAT.equals(selectedChannelType)) {
            payChannel = 0;
        } else if (PAY_CHANNEL_UNION.equals(selectedChannelType)) {
            payChannel = 2;
        }
        switch (payChannel) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                if (CmbPayHelper.isInstalled(context)) {
                    resumePending = true;
                }
                break;
            }
            default:
                resumePending = true;
        }
    }

    @Override
    public void showPrePayInfo(PrePayInfo info, Boolean showWaitTip) {
        // Replies that arrive after polling has stopped are ignored. A reply with showWaitTip
        // false means the payment is settled: polling ends and the trip page opens.
        if (pollCount > 3) {
            return;
        }
        if (showWaitTip) {
            // Trace: the reply at count 1 opens a cancellable waiting dialog, and cancelling it
            // sets the count to 4. The reply at count 2 just advances to 3. The reply at count 3
            // replaces the dialog with a final one whose confirm reloads the order, and the count
            // then reaches 4.
            if (pollCount == 3) {
                waitDialog.cancel();
                waitDialog = new RechargeResultDialog(context, false);
                waitDialog.setListener(new RechargeResultDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        presenter.loadOrderInfo(SessionUtils.getToken(context), orderInfo.getOrderId());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                waitDialog.show();
            } else if (pollCount == 1) {
                waitDialog = new RechargeResultDialog(context, true);
                waitDialog.setListener(new RechargeResultDialog.Listener() {
                    @Override
                    public void onCancel() {
                        pollCount = 4;
                    }

                    @Override
                    public void onConfirm() {

                    }
                });
                waitDialog.show();
            }
            pollCount++;
        } else {
            pollCount = 4;
            openProcessPage(orderInfo);
        }
    }

    @Override
    public void showOrderInfo(TaxiOrderInfo taxiOrderInfo) {
        // An order with nothing left to prepay goes straight to the trip page. Otherwise, for
        // example with 50 needed and 20 paid, the total, a "-" prefixed paid row, and the
        // remaining 30 are shown.
        if (taxiOrderInfo.getStillNeedAdvanceAmount() == 0) {
            openProcessPage(taxiOrderInfo);
        } else {
            orderInfo = taxiOrderInfo;
            binding.tvPrepayAmount.setText(String.format("%s" + getString(R.string.str_elderly_unit),
                    DateTimeUtils.formatTwoDecimalsDouble(orderInfo.getNeedAdvanceAmount())));
            if (orderInfo.getPaidAdvanceAmount() > 0) {
                binding.paymentContent.setText(String.format("-%s" + getString(R.string.str_elderly_unit),
                        DateTimeUtils.formatTwoDecimalsDouble(orderInfo.getPaidAdvanceAmount())));
                binding.setShowPayment(true);
            } else {
                binding.setShowPayment(false);
            }
            binding.tvRemainAmount.setText(String.valueOf(DateTimeUtils.formatTwoDecimalsDouble(orderInfo.getStillNeedAdvanceAmount())).trim());
        }
    }

    @Override
    public void 在出席解放军和武警部队代表团全体会议时强调(h cmbPayResponse) {
        // Maps the response's integer code to feedback: -1 shows failure, 0 starts polling, 8
        // shows cancel, and 9 shows a network error. Any other code does nothing.
        switch (cmbPayResponse.在出席解放军和武警部队代表团全体会议时强调) {
            case -1: {
                ToastUtils.show(context, context.getString(R.string.payFailure));
                break;
            }
            case 0:
                startPolling();
                break;
            case 8: {
                ToastUtils.show(context, context.getString(R.string.payCancel));
                break;
            }
            case 9: {
                ToastUtils.show(context, context.getString(R.string.networkException));
                break;
            }
        }
    }
}
