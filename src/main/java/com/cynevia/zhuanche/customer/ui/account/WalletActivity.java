/*
 * Runs the wallet recharge screen: it shows account balances, lets the user pick a payment channel
 * and an amount, previews the credited amount and starts a recharge payment through
 * RechargePresenter. The presenter answers through the WalletPayView callbacks. Pay channels,
 * recent recharge channels and activity offers arrive separately and are merged into the same
 * PayChannel objects in whichever order they come. The selected channel's rates and thresholds are
 * copied into fields that getAmount reads on every amount or channel change. Payment results from
 * several channels are each routed to openRechargeStatus, which opens PayStatusActivity with the
 * stored payment number.
 */
package com.cynevia.zhuanche.customer.ui.account;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import cmbapi.CMBEventHandler;
import cmbapi.CMBResponse;

import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.WalletActivityBinding;
import com.cynevia.zhuanche.customer.WalletPayView;
import com.cynevia.zhuanche.customer.bean.PayChannel;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.RechargeActivityInfo;
import com.cynevia.zhuanche.customer.bean.WalletAccount;
import com.cynevia.zhuanche.customer.dialog.CommonNoteDialog;
import com.cynevia.zhuanche.customer.dialog.RechargeRuleDialog;
import com.cynevia.zhuanche.customer.dialog.RefundMoneyDialog;
import com.cynevia.zhuanche.customer.dialog.WalletNoteDialog;
import com.cynevia.zhuanche.customer.pay.AlipayHelper;
import com.cynevia.zhuanche.customer.pay.CmbPayHelper;
import com.cynevia.zhuanche.customer.pay.PayCallback;
import com.cynevia.zhuanche.customer.pay.WeChatPayHelper;
import com.cynevia.zhuanche.customer.ui.adapter.RechargeChannelAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;
import com.cynevia.zhuanche.customer.ui.presenter.RechargePresenter;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.EmptyViewUtils;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.PermissionUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.SpanUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Acts as the presenter's view, the title bar click listener and the handler for CMB payment
 * responses, so every payment path ends in methods of this one activity.
 */
public class WalletActivity extends BaseActivity<RechargePresenter> implements View.OnClickListener, WalletPayView, CMBEventHandler {

    private WalletActivityBinding binding;
    /**
     * Read from the launching intent and passed to every account, activity and prepay load.
     */
    private String accountId;
    /**
     * Set once the account arrives; onNetError offers a retry view only while this is still false.
     */
    private boolean accountLoaded = false;
    /**
     * Lets hideLoading re-enable withdrawing only after showPayChannels has run.
     */
    private boolean channelsLoaded = false;
    /**
     * Amount the user chose, either a quick amount or parsed input; 0 means nothing valid is
     * entered.
     */
    private float rechargeAmount = 0;
    /**
     * Full channel list from the presenter; recharge and activity data are merged into these same
     * objects.
     */
    private ArrayList<PayChannel> payChannels;
    private ArrayList<PayChannel> rechargeChannels;
    private RechargeChannelAdapter channelAdapter;
    private WalletNoteDialog confirmDialog;
    private RefundMoneyDialog refundDialog;
    /**
     * paymentNo is cleared by confirmRecharge and set by showError, so openRechargeStatus only
     * opens for the payment started last.
     */
    private String paymentChannelType, paymentNo;
    /**
     * These rate and threshold fields mirror the selected channel and are read only by getAmount
     * and showRechargeRule.
     */
    private double rechargeRate;
    private double activityRechargeRate;
    private float minimumRechargeAmount;
    private float activityMiniAmount;
    private float cumulativeBalance;
    /**
     * Either payChannels itself or a list of its first three entries, so adapter index i always
     * matches payChannels index i.
     */
    List<PayChannel> displayedChannels;
    private boolean isPersonalAccount;
    private boolean isFromCallCar;
    /**
     * Set for channel type PCT0006 and cleared again in onResume.
     */
    private boolean payPending;
    private List<RechargeActivityInfo> activityInfos;


    /**
     * The branches split the amount into a part covered by cumulativeBalance, priced at
     * activityRechargeRate once it reaches activityMiniAmount, and any remainder, priced at
     * rechargeRate once it reaches minimumRechargeAmount. Below either threshold a part counts one
     * to one. For example, with balance 300, amount 500, activity minimum 200 and activity rate
     * 1.2, minimum 100 and rate 1.1, the result is 300×1.2 + 200×1.1 = 580.
     */
    private double getAmount() {
        double amount;
        if (cumulativeBalance > 0 && rechargeAmount > cumulativeBalance) {
            double change = rechargeAmount - cumulativeBalance;
            double balanceAmount;
            double changeAmount;
            if (cumulativeBalance >= activityMiniAmount) {
                balanceAmount = cumulativeBalance * activityRechargeRate;
            } else {
                balanceAmount = cumulativeBalance;
            }
            if (change >= minimumRechargeAmount) {
                changeAmount = change * rechargeRate;
            } else {
                changeAmount = change;
            }
            amount = balanceAmount + changeAmount;
        } else if (cumulativeBalance > 0) {
            if (rechargeAmount >= activityMiniAmount) {
                amount = rechargeAmount * activityRechargeRate;
            } else {
                amount = rechargeAmount;
            }
        } else {
            if (rechargeAmount >= minimumRechargeAmount) {
                amount = rechargeAmount * rechargeRate;
            } else {
                amount = rechargeAmount;
            }
        }
        return amount;
    }

    private void initAccountAndAdapter() {
        // Both extras default so that a plain launch is a personal account not started from car
        // calling.
        isPersonalAccount = getIntent().getBooleanExtra("IsPersonalAccount", true);
        isFromCallCar = getIntent().getBooleanExtra("IsFromCallCar", false);
        if (isPersonalAccount) {
            binding.titleBar.setTitle(getString(R.string.str_personal_account));
        } else {
            binding.titleBar.setTitle(getString(R.string.str_company_account));
        }
        accountId = getIntent().getStringExtra("AccountId");
        // Both loads are asynchronous; showPayChannels and showRecentChannels merge their results
        // in either order.
        presenter.loadPayChannels();
        presenter.loadRechargeChannels();
        showLoadingDialog();
        channelAdapter = new RechargeChannelAdapter();
        binding.setItemDecoration(new SpaceItemDecoration(this, 1, 14, 14));
        binding.setChannelAdapter(channelAdapter);
        // Marks the tapped row and unmarks the rest in both lists, then copies the tapped
        // channel's rates and balance into the fields getAmount uses. Updating payChannels by the
        // adapter index relies on the adapter data being a prefix of payChannels.
        channelAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<PayChannel> data = channelAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (position == i) {
                    payChannels.get(i).setSelected(true);
                    data.get(i).setSelected(true);
                    paymentChannelType = data.get(i).getPaymentChannelType();
                    rechargeRate = data.get(i).getRechargeRate();
                    activityRechargeRate = data.get(i).getActivityRechargeRate();
                    minimumRechargeAmount = data.get(i).getMinimumRechargeAmount();
                    activityMiniAmount = data.get(i).getActivityMiniAmount();
                    cumulativeBalance = data.get(i).getCumulativeRechargeAmountBalance();
                    // A positive activity rate shows the remaining activity balance and sets the
                    // binding's loading flag; otherwise the flag is cleared.
                    if (activityRechargeRate > 0) {
                        binding.setBalanceText(DateTimeUtils.formatTwoDecimalsFloat(cumulativeBalance));
                        binding.setLoading(true);
                    } else {
                        binding.setLoading(false);
                    }
                } else {
                    payChannels.get(i).setSelected(false);
                    data.get(i).setSelected(false);
                }
            }
            channelAdapter.notifyDataSetChanged();
            binding.setTipText(DateTimeUtils.formatTwoDecimalsDouble(getAmount()));
        });
    }

    private void setupProtocolText() {
        String protocolText = getString(R.string.str_recharge_protocol);
        // Only the characters from index 11 to the end of the protocol string are clickable.
        SpannableStringBuilder builder = SpanUtils.buildClickableSpan(protocolText, getResources().getColor(R.color.blue_accent), 11, protocolText.length(), new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WalletActivity.this, WebViewActivity.class);
                intent.putExtra("WebUrl", "https://static.example/customer/chargeProtocol.html");
                intent.putExtra("WebTitle", "充值协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link styling with the accent colour and removes the
                // underline and shadow.
                ds.setColor(getBaseContext().getResources().getColor(R.color.blue_accent));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        });
        binding.textUseMoneyDesc2.setText(builder);
        //去除点击时的高亮
        binding.textUseMoneyDesc2.setHighlightColor(getResources().getColor(R.color.transparent));
        //必须要添加才能实现点击的功能
        binding.textUseMoneyDesc2.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the initial screen state: withdrawing off, quick amount 1 (100) selected, and a tip
        // computed for 100.
        binding.setWithdrawEnabled(false);
        binding.setLoading(false);
        binding.setSelectedChannel(1);
        rechargeAmount = 100;
        binding.setTipText(DateTimeUtils.formatTwoDecimalsDouble(getAmount()));
        // Focusing the amount box switches the selection to the custom slot 6 and recomputes from
        // whatever text is already in the box.
        binding.amountInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.setSelectedChannel(6);
                onAmountTextChanged(binding.amountInput.getText(), 0, 0, 0);
            }
        });
    }

    /**
     * Selects the first channel and copies its rates. Callers set cumulativeBalance just before
     * this, because it is not copied here. With more than three channels only the first three are
     * shown and the balance view is made visible until showAllChannels expands the list.
     */
    private void showChannels() {
        payChannels.get(0).setSelected(true);
        rechargeRate = payChannels.get(0).getRechargeRate();
        activityRechargeRate = payChannels.get(0).getActivityRechargeRate();
        paymentChannelType = payChannels.get(0).getPaymentChannelType();
        minimumRechargeAmount = payChannels.get(0).getMinimumRechargeAmount();
        activityMiniAmount = payChannels.get(0).getActivityMiniAmount();
        binding.setTipText(DateTimeUtils.formatTwoDecimalsDouble(getAmount()));
        binding.setBalanceVisible(payChannels.size() > 3);
        if (payChannels.size() > 3) {
            displayedChannels = new ArrayList<>();
            displayedChannels.add(payChannels.get(0));
            displayedChannels.add(payChannels.get(1));
            displayedChannels.add(payChannels.get(2));
        } else {
            displayedChannels = payChannels;
        }
        channelAdapter.setNewData(displayedChannels);
    }

    /**
     * 判断充值金额的合法性
     *
     * @param amount 充值金额
     * @return true:合法 false：非法
     */
    public static boolean isValidAmount(String amount) {
        // Accepts one to six digits, optionally followed by a dot and up to two decimals. For
        // example, "123456.78" and "12." match, while "1234567" and "1.234" do not.
        String POINTS_TWO_PATTERN = "^\\d{1,6}(\\.\\d{0,2})?$";
        return Pattern.compile(POINTS_TWO_PATTERN).matcher(amount).matches();
    }

    @Override
    public void initPresenter() {
        presenter = new RechargePresenter(this);
    }

    public void openRechargeStatus() {
        // Without a payment number from showError there is no status to show, so success signals
        // before prepay returns do nothing.
        if (TextUtils.isEmpty(paymentNo)) return;
        Intent intent = new Intent(this, PayStatusActivity.class);
        intent.putExtra("PaymentNo", paymentNo);
        intent.putExtra("IsRechargeStatus", true);
        // Request code 100 is what onActivityResult checks for in order to close the wallet after
        // car calling.
        startActivityForResult(intent, 100);
    }

    /**
     * 点击确认充值的监听事件
     */
    public void confirmRecharge() {
        if (rechargeAmount <= 0) {
            ToastUtils.showToast(this, "金额不能为0");
            return;
        }
        // Cleared first so a number from an earlier payment cannot be reused by
        // openRechargeStatus.
        paymentNo = null;
        if (payChannels == null) return;
        // Only channel type PCT0006 can make this false, when CmbPayHelper reports the app as not
        // installed. The value is passed on to prePay.
        boolean required = true;
        if ("PCT0002".equals(paymentChannelType)) {
            if (!PermissionUtils.isPermissionCheckEnabled(this)) {
                PermissionUtils.onLocationPermissionDenied(this);
                return;
            }
        } else if ("PCT0006".equals(paymentChannelType)) {
            payPending = true;
            required = CmbPayHelper.isInstalled(this);
        } else if ("PCT0004".equals(paymentChannelType)) {
            if (!AppUtils.isWeChatInstalled(getApplicationContext())) {
                ToastUtils.showToast(getApplicationContext(), "请安装微信APP");
                return;
            }
        }
        //判断用户是否登录

        boolean finalRequired = required;
        // For a logged-out user with a ready dialog, prepay is deferred to the dialog's callback;
        // every other case calls prepay at once.
        if (confirmDialog != null && confirmDialog.isReady() && !SessionUtils.isLoggedIn(this)) {
            confirmDialog.setCallback(() -> presenter.prePay(this, accountId, DateTimeUtils.formatTwoDecimalsFloat(rechargeAmount), paymentChannelType, finalRequired));
            if (!confirmDialog.isShowing()) {
                confirmDialog.show();
            }
        } else {
            presenter.prePay(this, accountId, DateTimeUtils.formatTwoDecimalsFloat(rechargeAmount), paymentChannelType, finalRequired);
        }
    }


    /**
     * 根据不同的充值方式 显示不同的对话框
     */
    public void showRechargeRule() {
        RechargeRuleDialog dialog = new RechargeRuleDialog(this);
        dialog.setTotalAmount(getAmount());
        // Uses the same split as getAmount: the balance part is the count and the remainder is the
        // bonus count. Unlike getAmount, it does not require a positive balance first.
        if (rechargeAmount > cumulativeBalance) {
            dialog.setCount(cumulativeBalance);
            dialog.setUnitPrice(cumulativeBalance >= activityMiniAmount ? activityRechargeRate : 1);
            dialog.setBonusCount(rechargeAmount - cumulativeBalance);
            dialog.setBonusUnitPrice(rechargeAmount - cumulativeBalance >= minimumRechargeAmount ? rechargeRate : 1);
        } else {
            dialog.setCount(rechargeAmount);
            dialog.setUnitPrice(rechargeAmount >= activityMiniAmount ? activityRechargeRate : 1);
            dialog.setBonusCount(0);
            dialog.setBonusUnitPrice(rechargeRate);
        }
        dialog.show();
    }

    /**
     * 显示全部的充值渠道
     */
    public void showAllChannels() {
        // Shows every channel in the adapter; because payChannels itself becomes the data, indices
        // still line up with the click listener.
        binding.setBalanceVisible(false);
        binding.setWithdrawEnabled(true);
        displayedChannels = payChannels;
        channelAdapter.setNewData(payChannels);
    }

    /**
     * 选择充值金额 快速充值
     *
     * @param view 相关的控件
     */
    public void chooseMoney(View view) {
        // Tapping the input box only gives it focus and the keyboard; the amount is then taken
        // from onAmountTextChanged.
        if (view instanceof EditText) {
            binding.amountInput.setFocusable(true);
            binding.amountInput.setFocusableInTouchMode(true);
            binding.amountInput.requestFocus();
            AppUtils.showKeyboard(binding.amountInput);
            return;
        } else {
            binding.amountInput.setFocusable(false);
            AppUtils.hideKeyboard(binding.amountInput);
        }
        // Maps each quick-amount tag to its slot. For example, tag "500" selects slot 2 and sets
        // rechargeAmount to 500; unknown tags select custom slot 6.
        switch ((String) view.getTag()) {
            case "100":
                binding.setSelectedChannel(1);
                break;
            case "500":
                binding.setSelectedChannel(2);
                break;
            case "1000":
                binding.setSelectedChannel(3);
                break;
            case "2000":
                binding.setSelectedChannel(4);
                break;
            case "5000":
                binding.setSelectedChannel(5);
                break;
            default:
                binding.setSelectedChannel(6);
                break;
        }
        rechargeAmount = Integer.parseInt((String) view.getTag());
        binding.setTipText(DateTimeUtils.formatTwoDecimalsDouble(getAmount()));
    }


    /**
     * 设置充值金额右侧的提示信息
     */
    @Override
    public void showActivities(List<RechargeActivityInfo> activities) {
        // Kept so that channel lists arriving later can apply the same activity data.
        this.activityInfos = activities;
        for (RechargeActivityInfo info : activities) {
            if (payChannels != null) {
                for (PayChannel channel : payChannels) {
                    // Copies activity terms into the first channel of the same type only, and
                    // overwrites its minimum with the activity minimum.
                    if (info.getPaymentChannelType().equals(channel.getPaymentChannelType())) {
                        channel.setActivityMiniAmount(info.getMinimumRechargeAmount());
                        channel.setActivityRechargeRate(info.getRechargeRate());
                        channel.setMinimumRechargeAmount(info.getMinimumRechargeAmount());
                        channel.setCumulativeRechargeAmountBalance(info.getCumulativeRechargeAmountBalance());
                        channel.setActivityDesc(info.getActivityDesc());
                        break;
                    }
                }
            }
        }
        if (payChannels != null) {
            PayChannel choose = null;
            // Without a break the last selected channel wins; when none is selected the first is
            // chosen, and its rates are reloaded because the activity data may have changed them.
            for (int i = 0; i < payChannels.size(); i++) {
                if (payChannels.get(i).isSelected()) {
                    choose = payChannels.get(i);
                }
            }
            if (choose == null) choose = payChannels.get(0);
            choose.setSelected(true);
            channelAdapter.notifyDataSetChanged();
            rechargeRate = choose.getRechargeRate();
            activityRechargeRate = choose.getActivityRechargeRate();
            paymentChannelType = choose.getPaymentChannelType();
            minimumRechargeAmount = choose.getMinimumRechargeAmount();
            activityMiniAmount = choose.getActivityMiniAmount();
            cumulativeBalance = choose.getCumulativeRechargeAmountBalance();
            if (activityRechargeRate > 0) {
                binding.setBalanceText(DateTimeUtils.formatTwoDecimalsFloat(cumulativeBalance));
                binding.setLoading(true);
            }
            binding.setTipText(DateTimeUtils.formatTwoDecimalsDouble(getAmount()));
        }
    }

    /**
     * 判断支付结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 from the status screen closes the wallet only when it was opened from
        // car calling; otherwise the result is treated as a payment result.
        if (requestCode == 100 && resultCode == 200 && isFromCallCar) {
            finish();
            return;
        }
        // Every result is offered to CmbPayHelper before the pay_result extra is examined.
        CmbPayHelper.handleResult(data, this);
        if (data == null) return;
        String pay_result = "";
        Bundle bundles = data.getExtras();
        if (bundles != null) {
            pay_result = bundles.getString("pay_result");
        }
        if (TextUtils.isEmpty(pay_result)) return;
        // The comparison ignores case. On success the status screen opens and the quick amount
        // resets to 100, as in onResume and the Alipay success callback.
        if (pay_result.equalsIgnoreCase("success")) {
            openRechargeStatus();
            binding.setSelectedChannel(1);
            rechargeAmount = 100;
            binding.setTipText(DateTimeUtils.formatTwoDecimalsDouble(getAmount()));
        } else if (pay_result.equalsIgnoreCase("fail")) {
            ToastUtils.showToast(this, getString(R.string.rechargeFailure));
        } else if (pay_result.equalsIgnoreCase("cancel")) {
            ToastUtils.showToast(this, getString(R.string.rechargeCancel));
        }
    }


    /**
     * 各主界面点击监听事件
     *
     * @param view view
     */
    @Override
    public void onClick(View view) {
        //查看账单
        Intent intent = new Intent(this, BillActivity.class);
        intent.putExtra("AccountId", accountId);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (confirmDialog != null) confirmDialog.releaseWebView();
        confirmDialog = null;
        WeChatPayHelper.release();
        AlipayHelper.reset();
        CmbPayHelper.release();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //招行
        CmbPayHelper.handleResult(intent, this);
        // Any non-empty CCBPARAM value without "SUCCESS=Y" is reported as a failure.
        String tag = intent.getStringExtra("CCBPARAM");
        if (TextUtils.isEmpty(tag)) return;
        if (tag.contains("SUCCESS=Y")) {
            openRechargeStatus();
        } else {
            ToastUtils.showToast(this, getString(R.string.rechargeFailure));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0xff is handled. The title and text depend on whether the permission
        // is READ_PHONE_STATE or any other one.
        if (requestCode == 0xff) {
            for (int i = 0; i < permissions.length; i++) {
                String alertTitle;
                String alertContent;
                if (TextUtils.equals(permissions[i], Manifest.permission.READ_PHONE_STATE)) {
                    alertTitle = "需要手机状态权限";
                    alertContent = "支付宝支付需要获取手机状态";
                } else {
                    alertTitle = "需要存储权限";
                    alertContent = "支付宝支付需要存储信息";
                }
                // Only the first denied permission gets a dialog, because of the break.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    CommonNoteDialog.Builder builder = new CommonNoteDialog.Builder(this);
                    builder.setConfirmText(getString(R.string.str_agree));
                    builder.setTitle(alertTitle);
                    builder.setIconRes(R.drawable.ic_permission);
                    builder.setContent(alertContent);
                    builder.setOnConfirmListener(view -> AppUtils.openAppSettings(this));
                    builder.build().show();
                    break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Moves focus to the content view so the amount box does not take focus and open the
        // keyboard on return.
        binding.content.setFocusable(true);
        binding.content.setFocusableInTouchMode(true);
        binding.content.requestFocus();
        super.onResume();
        // Balances and activity offers are reloaded on each resume, so they reflect a payment made
        // in another app.
        presenter.loadWalletAccount(accountId, false);
        presenter.loadRechargeActivities(accountId);
        if (payPending) {
            payPending = false;
        }
        // App.userToken is read as a result flag, "successed" or "failed", and cleared so that
        // each result is handled once.
        if (!TextUtils.isEmpty(App.userToken)) {
            if (TextUtils.equals(App.userToken, "successed")) {
                App.userToken = null;
                openRechargeStatus();
                binding.setSelectedChannel(1);
                rechargeAmount = 100;
                binding.setTipText(DateTimeUtils.formatTwoDecimalsDouble(getAmount()));
            } else if (TextUtils.equals(App.userToken, "failed")) {
                App.userToken = null;
                ToastUtils.showToast(this, getString(R.string.rechargeFailure));
            }
        }
    }

    @Override
    public void showRecentChannels(List<PayChannel> channels) {
        // The cast assumes the presenter delivers an ArrayList. Merging happens here only if the
        // pay channels arrived first; otherwise showPayChannels does it.
        this.rechargeChannels = (ArrayList<PayChannel>) channels;
        if (payChannels != null && payChannels.size() > 0) {
            for (PayChannel channel : payChannels) {
                for (PayChannel payChannel : rechargeChannels) {
                    // There is no break, so every matching recent entry is applied and the last
                    // one wins.
                    if (channel.getPaymentChannelType().equals(payChannel.getPaymentChannelType())) {
                        channel.setRechargeRate(payChannel.getRechargeRate());
                        channel.setMinimumRechargeAmount(payChannel.getMinimumRechargeAmount());
                        channel.setRechargeDesc(payChannel.getRechargeDesc());
                    }
                }
            }
            // Activity data is applied after the recent-channel rates so that the activity minimum
            // replaces the recharge minimum whichever load finished first.
            if (activityInfos != null) {
                for (RechargeActivityInfo info : activityInfos) {
                    for (PayChannel channel : payChannels) {
                        if (info.getPaymentChannelType().equals(channel.getPaymentChannelType())) {
                            channel.setActivityMiniAmount(info.getMinimumRechargeAmount());
                            channel.setActivityRechargeRate(info.getRechargeRate());
                            channel.setMinimumRechargeAmount(info.getMinimumRechargeAmount());
                            channel.setCumulativeRechargeAmountBalance(info.getCumulativeRechargeAmountBalance());
                            channel.setActivityDesc(info.getActivityDesc());
                            break;
                        }
                    }
                }
            }
            // Taken from the first channel because showChannels selects that one.
            cumulativeBalance = payChannels.get(0).getCumulativeRechargeAmountBalance();
            if (payChannels.get(0).getActivityRechargeRate() > 0) {
                binding.setBalanceText(DateTimeUtils.formatTwoDecimalsFloat(cumulativeBalance));
                binding.setLoading(true);
            }
            showChannels();
        }
    }

    /**
     * 申请退款的监听事件
     */
    public void refundMoney(View view) {
        // Confirming asks the presenter for the customer phone; both buttons dismiss the dialog
        // through the field assigned here.
        refundDialog = new RefundMoneyDialog(this, new RefundMoneyDialog.Listener() {
            @Override
            public void onConfirm() {
                presenter.loadCustomerPhone();
                refundDialog.dismiss();
            }

            @Override
            public void onCancel() {
                refundDialog.dismiss();
            }
        });
        refundDialog.show();
    }

    /**
     * 将返回的字符串进行解析
     *
     * @param alipayInfo 返回支付宝链接信息
     */
    @Override
    public void showMessage(String alipayInfo) {
        // Hands the string returned by the presenter to the Alipay helper; success resets the
        // amount and opens the status screen like the other channels.
        AlipayHelper.getInstance(new PayCallback() {
            @Override
            public void onFailure() {
                ToastUtils.showToast(WalletActivity.this, getString(R.string.rechargeFailure));
            }

            @Override
            public void onCancel() {
                ToastUtils.showToast(WalletActivity.this, getString(R.string.rechargeCancel));
            }

            @Override
            public void onProcessing() {
                ToastUtils.showToast(WalletActivity.this, getString(R.string.rechargeLoading));
            }

            @Override
            public void onSuccess() {
                openRechargeStatus();
                binding.setSelectedChannel(1);
                rechargeAmount = 100;
                binding.setTipText(DateTimeUtils.formatTwoDecimalsDouble(getAmount()));
            }
        }).pay(this, alipayInfo);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The binding must exist before any other setup, because every later step writes through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        binding.setActivity(this);

        //设置头部标题栏
        binding.titleBar.setActivity(this);
        binding.titleBar.setShowBack(true);
        binding.titleBar.setRightText(getString(R.string.str_bill));
        binding.titleBar.rightText.setTextColor(getResources().getColor(R.color.gray_light));
        binding.titleBar.rightText.setOnClickListener(this);

        EmptyViewUtils.showEmptyView(binding.content);
        //富文本
        setupProtocolText();

        initAccountAndAdapter();
        // Only created for a logged-out user. confirmRecharge checks for null.
        if (!SessionUtils.isLoggedIn(this)) {
            confirmDialog = new WalletNoteDialog(this, true);
        }
        // Lets a CMB result carried by the launching intent be handled on first start.
        CmbPayHelper.handleResult(getIntent(), this);
    }

    @Override
    public void showLoading() {
        openRechargeStatus();
    }

    @Override
    public void showPayChannels(List<PayChannel> channels) {
        channelsLoaded = true;
        // Merges recent-channel rates if they came first, then activity terms, in the same order
        // as showRecentChannels so that the activity minimum wins.
        this.payChannels = (ArrayList<PayChannel>) channels;
        if (rechargeChannels != null) {
            for (PayChannel channel : payChannels) {
                for (PayChannel payChannel : rechargeChannels) {
                    if (channel.getPaymentChannelType().equals(payChannel.getPaymentChannelType())) {
                        channel.setRechargeRate(payChannel.getRechargeRate());
                        channel.setMinimumRechargeAmount(payChannel.getMinimumRechargeAmount());
                        channel.setRechargeDesc(payChannel.getRechargeDesc());
                    }
                }
            }
        }
        if (activityInfos != null) {
            for (RechargeActivityInfo info : activityInfos) {
                for (PayChannel channel : payChannels) {
                    if (info.getPaymentChannelType().equals(channel.getPaymentChannelType())) {
                        channel.setActivityMiniAmount(info.getMinimumRechargeAmount());
                        channel.setActivityRechargeRate(info.getRechargeRate());
                        channel.setMinimumRechargeAmount(info.getMinimumRechargeAmount());
                        channel.setCumulativeRechargeAmountBalance(info.getCumulativeRechargeAmountBalance());
                        channel.setActivityDesc(info.getActivityDesc());
                        break;
                    }
                }
            }
        }
        cumulativeBalance = payChannels.get(0).getCumulativeRechargeAmountBalance();
        if (payChannels.get(0).getActivityRechargeRate() > 0) {
            binding.setBalanceText(DateTimeUtils.formatTwoDecimalsFloat(cumulativeBalance));
            binding.setLoading(true);
        }
        showChannels();
        // Channels that answer after the loading view was hidden still enable withdrawing.
        if (!binding.getBalanceVisible()) {
            binding.setWithdrawEnabled(true);
        }
    }

    @Override
    public void hideLoading() {
        // Withdrawing is first disabled, then re-enabled only when channels are loaded and the
        // list is not collapsed. For example, with five channels the balance view is visible, so
        // withdrawing stays off until showAllChannels.
        dismissLoadingDialog();
        EmptyViewUtils.hideEmptyView(binding.content);
        binding.setWithdrawEnabled(false);
        if (channelsLoaded && !binding.getBalanceVisible()) {
            binding.setWithdrawEnabled(true);
        }
    }

    /**
     * 金额输入框内容改变时的监听事件
     *
     * @param s      文本框字符串
     * @param start  开始位置
     * @param before 之后的位置
     * @param count  总共长度
     */
    public void onAmountTextChanged(CharSequence s, int start, int before, int count) {
        // An empty box means an amount of zero and a tip of "0.00", without any parsing.
        String money = s.toString().trim();
        if (TextUtils.isEmpty(money)) {
            rechargeAmount = 0;
            binding.setTipText("0.00");
        } else {
            //充值金额仅支持小数点前6位，小数点后2位
            if (!isValidAmount(money)) {
                //去掉最后一位 再赋值
                money = money.substring(0, money.length() - 1);
                binding.amountInput.setText(money);
                //设置光标在文本的最后
                binding.amountInput.setSelection(money.length());
                ToastUtils.showToast(this, "充值金额仅支持小数点前6位，小数点后2位");
            }
            // A trailing dot parses, for example "12." gives 12.0. An input of "0" or "0.00" ends
            // up as 0, which confirmRecharge rejects.
            rechargeAmount = TextUtils.isEmpty(money) ? 0 : Float.parseFloat(money);
            if (rechargeAmount <= 0) rechargeAmount = 0;
            binding.setTipText(DateTimeUtils.formatTwoDecimalsDouble(getAmount()));
        }
    }

    @Override
    public void onResp(CMBResponse response) {
        // Code 0 opens the status screen, codes 8, -1 and 9 show toasts, and any other code is
        // ignored.
        switch (response.respCode) {
            case 0:
                openRechargeStatus();
                break;
            case 8:
                ToastUtils.showToast(this, getString(R.string.rechargeCancel));
                break;
            case -1:
                ToastUtils.showToast(this, getString(R.string.rechargeFailure));
                break;
            case 9:
                ToastUtils.showToast(this, getString(R.string.networkException));
                break;
        }

    }

    @Override
    public void showAccount(WalletAccount account) {
        accountLoaded = true;
        //总账户金额
        binding.setRefundText(DateTimeUtils.formatTwoDecimalsDouble(account.getTotalBalance()));
        //当前充值金额
        binding.setRechargeText(DateTimeUtils.formatTwoDecimalsDouble(account.getRechargeAmountBalance()));
        //当前赠送金额
        binding.setBankText(DateTimeUtils.formatTwoDecimalsDouble(account.getGiftAmountBalance()));
        //当前冻结金额
        binding.setCardText(DateTimeUtils.formatTwoDecimalsDouble(account.getFrozenAmount()));

        //当前可提余额
        binding.setTitleText(DateTimeUtils.formatTwoDecimalsFloat(account.getAvailableBalance()));
        // The refund button is only ever shown here, never hidden, when the available balance is
        // positive.
        if (account.getAvailableBalance() > 0) {
            binding.refundMoney.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param result 提现申请加载情况。
     */
    @Override
    public void showQueryResult(QueryResult<String> result) {
        if (result.isSuccess()) {
            ToastUtils.showToast(this, getString(R.string.hint_apply_success));
        } else {
            // Failure text comes from the exception code, with the generic apply-failure string as
            // fallback.
            ToastUtils.showToast(this, OrderDisplayHelper.resolveStringResource(this, result.getExceptionCode(), getString(R.string.hint_apply_fail)));
        }
    }


    @Override
    public void showError(String orderId) {
        // This payment number is what openRechargeStatus opens the status screen with.
        paymentNo = orderId;
    }

    @Override
    public void onNetError(IOException ie) {
        super.onNetError(ie);
        // Once the account has loaded, later network errors show no retry view. Retrying reloads
        // the account with the flag set to true, and reloads channels and activities only for a
        // personal account.
        if (!accountLoaded) {
            EmptyViewUtils.showRetryView(this, binding.content, () -> {
                presenter.loadWalletAccount(accountId, true);
                if (isPersonalAccount) {
                    presenter.loadPayChannels();
                    presenter.loadRechargeActivities(accountId);
                }
            });
        }
    }
}
