/*
 * Shows the payment success page using the amount and distance that PayActivity puts in the
 * OrderMoney and OrderDistance extras, each formatted to two decimals. Back and the main button
 * both open MainActivity and close this page. The evaluate button passes the same OrderInfo extra
 * on to EvaluationActivity.
 */
package com.cynevia.zhuanche.customer.ui.orderprocess;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.PayResultBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.PayPresenter;
import com.cynevia.zhuanche.customer.ui.travel.EvaluationActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;

/**
 * 支付成功结果页
 */
public class PayResultActivity extends BaseActivity<PayPresenter> {
    private PayResultBinding binding;

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this);
    }

    public void backToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void evaluateDriver() {
        Intent intent = new Intent(this, EvaluationActivity.class);
        intent.putExtra("FromPayResult", true);
        // The order comes from the intent that PayActivity built in goToPayResult. FromPayResult
        // marks the launch source for EvaluationActivity.
        intent.putExtra("OrderInfo", (TaxiOrderInfo) getIntent().getParcelableExtra("OrderInfo"));
        startActivity(intent);
        PayResultActivity.this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is taken over and goes to MainActivity, so it never returns to PayActivity,
        // which has already finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showPayResult() {
        binding.includedHeader.setActivity(this);
        binding.includedHeader.setShowBack(false);
        binding.includedHeader.setTitle(getString(R.string.paySuccess));
        binding.includedHeader.setSubTitle("");
        Intent intent = getIntent();
        // Missing extras default to 0 and show as formatted zero values. The amount is both the
        // title and part of the message.
        float amount = intent.getFloatExtra("OrderMoney", 0);
        String orderMoney = DateTimeUtils.formatTwoDecimalsFloat(amount);
        float distance = intent.getFloatExtra("OrderDistance", 0);
        String orderDistance = DateTimeUtils.formatTwoDecimalsFloat(distance);
        String message = "本次行程" + orderDistance + "公里，总费用" + orderMoney + "元，已支付成功！";
        binding.setTitle(orderMoney);
        binding.setSubtitle(message);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_result);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);
        showPayResult();
    }
}
