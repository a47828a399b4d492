/*
 * Waits for the server to confirm a payment, identified by the PaymentNo extra, while a GIF
 * countdown runs. Handler message 17 ticks the countdown once a second, and message 18 starts
 * another status query. Each query schedules the next one 500 ms after it ends, as long as
 * paymentCall and handler are both non-null. Confirmation stops both loops through
 * showPaymentSuccess. If the countdown runs out first, the pending query is cancelled and an
 * accepted-but-unconfirmed message is shown. The IsRechargeStatus extra switches the texts and the
 * exit path between a wallet recharge and an order payment.
 */
package com.cynevia.zhuanche.customer.ui.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.PrePayInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.orderprocess.PayResultActivity;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.BaseCountDownBinding;

import pl.droidsonroids.gif.GifDrawable;

public class PayStatusActivity extends BaseActivity {

    BaseCountDownBinding binding;

    String paymentNo;
    /**
     * Defaults to true when the extra is missing, so without it the screen behaves as a recharge.
     */
    boolean isRecharge;
    /**
     * Holds the query in flight; setting it to null stops polling, because onRequestEnd
     * reschedules only while it is non-null.
     */
    QueryCallback<QueryResult<PrePayInfo>> paymentCall;
    /**
     * Shows values from 10 down to 0, one per second, so the timeout branch runs on the twelfth
     * tick, about 11 seconds after the first.
     */
    int countdown = 10;


    private void stopTimers() {
        // Setting handler to null also stops onRequestEnd from posting message 18 for a query that
        // finishes later.
        if (handler != null) {
            handler.removeMessages(17);
            handler.removeMessages(18);
            handler = null;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @SuppressLint("DefaultLocale")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 17:
                    if (countdown >= 0) {
                        // The post-decrement shows the current value and then lowers it, e.g.
                        // showing 10 leaves 9 for the next tick.
                        binding.countdownView.setText(String.format("%d", countdown--));
                        handler.sendEmptyMessageDelayed(17, 1000);
                    } else {
                        handler.removeMessages(17);
                        handler.removeMessages(18);
                        Drawable background = binding.countdownView.getBackground();
                        if (background instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) background;
                            if (gifDrawable.isPlaying()) {
                                gifDrawable.stop();
                            }
                        }
                        binding.countdownView.setText("");
                        binding.countdownView.setBackgroundResource(R.drawable.ic_result_suc);
                        // Only a query still pending is cancelled and followed by the accepted
                        // message; when paymentCall is already null, the title is left unchanged.
                        if (paymentCall != null) {
                            paymentCall.cancel();
                            paymentCall = null;
                            String text = isRecharge ? "交易已受理，请稍后到钱包-账单确认充值到账情况。" : "交易已受理，请稍后到行程-已完成确认订单支付情况。";
                            binding.setTitle(text);
                        }
                    }
                    break;
                case 18:
                    queryPaymentStatus();
                    break;
            }
        }
    };

    private void showPaymentSuccess() {
        stopTimers();
        binding.countdownView.setText("");
        binding.countdownView.setBackgroundResource(R.drawable.ic_result_suc);
        // A recharge stays on this screen and reports result code 200 to its caller. An order
        // payment moves on to PayResultActivity, passing the order extras through, with missing
        // amounts falling back to 0.
        if (isRecharge) {
            binding.setTitle("充值金额已到账。");
            setResult(200);
        } else {
            float orderMoney = getIntent().getFloatExtra("OrderMoney", 0);
            float orderDistance = getIntent().getFloatExtra("OrderDistance", 0);
            TaxiOrderInfo taxiOrderInfo = getIntent().getParcelableExtra("OrderInfo");

            Intent payResultIntent = new Intent(this, PayResultActivity.class);
            payResultIntent.putExtra("OrderInfo", taxiOrderInfo);
            payResultIntent.putExtra("OrderDistance", orderDistance);
            payResultIntent.putExtra("OrderMoney", orderMoney);
            startActivity(payResultIntent);

            finish();
        }
    }

    private void queryPaymentStatus() {
        // Without a payment number no query starts, so nothing is polled and only the countdown
        // runs.
        if (TextUtils.isEmpty(paymentNo)) {
            return;
        }
        paymentCall = DataServiceAccess.getCustomerApi().getPaymentState(SessionUtils.getToken(this), paymentNo);
        paymentCall.onResult(new RetrofitCallback<QueryResult<PrePayInfo>>(this, false) {
            @Override
            public void onSuccess(QueryResult<PrePayInfo> response) {
                PrePayInfo info = response.getResult();
                // A null paymentCall means the countdown has already timed out or success was
                // already handled, so a late answer is ignored.
                if (response.isSuccess() && info != null && paymentCall != null) {
                    int networkPaymentState = info.getNetworkPaymentState();
                    //? 1表示成功
                    if (networkPaymentState == 1) {
                        showPaymentSuccess();
                        // stopTimers has already cleared handler, and this also clears
                        // paymentCall, so onRequestEnd cannot schedule another poll.
                        paymentCall = null;
                    }
                }
            }

            @Override
            public void onRequestEnd() {
                super.onRequestEnd();
                // Schedules the next query 500 ms after this one ends, which forms a polling loop
                // that runs until paymentCall or handler is cleared.
                if (paymentCall != null && handler != null) {
                    handler.sendEmptyMessageDelayed(18, 500);
                }
            }
        });
    }

    public void backAction(View view) {
        // An order payment goes back to MainActivity before closing; a recharge just closes.
        if (!isRecharge) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (paymentCall != null) {
            paymentCall.cancel();
        }
        stopTimers();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips the default back-key handling, so the screen
        // is left only through backAction.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_status);
        binding.titleBar.setShowBack(false);
        binding.titleBar.setTitle("确认支付");
        binding.titleBar.setRightText("");

        // Posted so it runs after the view is attached; it casts countdownView's background to
        // GifDrawable, restarts it, and then sends the first tick with no delay.
        binding.countdownView.post(() -> {
            ((GifDrawable) binding.countdownView.getBackground()).setLoopCount(100);
            ((GifDrawable) binding.countdownView.getBackground()).reset();
            ((GifDrawable) binding.countdownView.getBackground()).start();
            handler.sendEmptyMessage(17);
        });

        paymentNo = getIntent().getStringExtra("PaymentNo");
        isRecharge = getIntent().getBooleanExtra("IsRechargeStatus", true);
        String message = isRecharge ? "交易正在处理，请您等待交易结果。\n您也可以稍后到钱包-账单确认充值到账情况。" :
                "交易正在处理，请您等待交易结果。\n您也可以稍后到行程-已完成确认订单支付情况。";
        String buttonText = isRecharge ? "返回钱包" : "返回首页";
        binding.setTitle(message);
        binding.setCount(buttonText);
        // The first query starts at once and runs alongside the countdown posted above.
        queryPaymentStatus();
    }

}
