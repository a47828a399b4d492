/*
 * Invoicing by amount. At start the screen fetches the remaining invoiceable balance, stores it in
 * maxInvoiceAmount and shows it with the figure highlighted. The displayed amount, held in the
 * binding's amountText, is recomputed by text and switch handlers. With the switch off it is a
 * single total; with it on it is count × per-invoice value. openInvoiceInfo checks that amount
 * against the balance and zero, then starts InvoiceInfoActivity with a type code, count and
 * amount.
 */
package com.cynevia.zhuanche.customer.ui.invoice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.InvoiceByMoneyBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.Invoice;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.SpanUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

/**
 * 按金额开票
 */

public class InvoiceByMoneyActivity extends BaseActivity {

    private InvoiceByMoneyBinding binding;
    /**
     * Set by loadInvoiceBalance and 0 until that call succeeds, so any positive amount is rejected
     * before then.
     */
    private float maxInvoiceAmount = 0.0f;  //最大可开票金额

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_invoice_by_money);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_invoicing_by_money));
        binding.titleBar.setRightText("");
        binding.titleBar.setShowBack(true);

        // Starting at "0.00" means openInvoiceInfo always has a number to parse, even before any
        // input.
        binding.setAmountText("0.00");
        binding.setActivity(this);
        // With the switch off, the screen starts in single-invoice mode.
        binding.setSwitchOn(false);

        loadInvoiceBalance();
    }

    @Override
    public void initPresenter() {

    }

    private void loadInvoiceBalance() {
        DataServiceAccess.getCustomerApi().getInvoiceApplicationBalance(
                SessionUtils.getToken(this), SessionUtils.getUserId(this)
        ).enqueue(new RetrofitCallback<QueryResult<Invoice>>(this,true){
            @Override
            public void onSuccess(QueryResult<Invoice> result) {
                if (result.isSuccess()) {
                    maxInvoiceAmount = result.getResult().getApplicationBalance();
                    String balanceText = DateTimeUtils.formatTwoDecimalsFloat(maxInvoiceAmount);
                    // The prefix "可开票额度 " is six characters, so colouring from 6 to 6 + length
                    // covers just the figure. For "12.50" that is characters 6 to 11.
                    SpannableStringBuilder spannableStringBuilder = SpanUtils.createColoredText(
                            "可开票额度 " + balanceText + " 元",
                            getResources().getColor(R.color.orange_darker),
                            6, 6+balanceText.length());
                    binding.maxMoney.setText(spannableStringBuilder);
                }
            }
        });
    }

    /**
     * The balance check uses the displayed amount. In switch mode that is the product, so count 3
     * and value 100 are checked as 300.00. The intent then carries count 3 and money 100, read
     * from the two inputs.
     */
    public void openInvoiceInfo() {
        String money = binding.getAmountText();
        float amount = Float.parseFloat(money);
        if (amount > maxInvoiceAmount) {
            ToastUtils.show(this, "开票金额不能大于可开票金额");
            return;
        }

        // An amount of exactly zero, or any negative amount, is rejected here.
        if (amount > 0) {
            int count = 1;
            if (binding.getSwitchOn()) {
                count = Integer.parseInt(binding.amountInput.getText().toString());
                money = binding.totalInput.getText().toString();
                amount = Float.parseFloat(money);
            }

            Intent intent = new Intent(this, InvoiceInfoActivity.class);
            intent.putExtra("InvoiceType","BOW0001");
            intent.putExtra("InvoiceCount",count);
            intent.putExtra("InvoiceMoney",amount);
            startActivity(intent);
        } else {
            ToastUtils.show(this, "开票金额要大于0");
        }
    }

    /**
     * Clearing the field is treated as "0", so the displayed amount falls back to the zero value
     * instead of failing to parse.
     */
    public void onTotalChanged(CharSequence s, int start, int before, int count) {
        String totalText = s.toString();
        if (TextUtils.isEmpty(totalText)) {
            totalText = "0";
        }
        binding.setAmountText(DateTimeUtils.formatTwoDecimalsFloat(Float.parseFloat(totalText)));
    }

    /**
     * The switch state is stored in the binding first, because openInvoiceInfo reads it from
     * there.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        binding.setSwitchOn(isChecked);
        if (isChecked) {
            // An empty count or value field counts as 0, so the product shows zero until both are
            // filled.
            int count = TextUtils.isEmpty(binding.amountInput.getText().toString()) ? 0 : Integer.parseInt(binding.amountInput.getText().toString());
            float money = TextUtils.isEmpty(binding.totalInput.getText().toString()) ? 0 : Float.parseFloat(binding.totalInput.getText().toString());
            binding.setAmountText(DateTimeUtils.formatTwoDecimalsFloat(count * money));
        } else {
            String totalText = binding.remarkInput.getText().toString();
            if (TextUtils.isEmpty(totalText)) {
                totalText = "0";
            }
            binding.setAmountText(DateTimeUtils.formatTwoDecimalsFloat(Float.parseFloat(totalText)));
        }
    }

    public void onCountChanged(CharSequence s, int start, int before, int count) {
        // The new count text times the value in totalInput, so "3" with "20" gives 60.
        int invoiceCount = TextUtils.isEmpty(s.toString()) ? 0 : Integer.parseInt(s.toString());
        float money = TextUtils.isEmpty(binding.totalInput.getText().toString()) ? 0 : Float.parseFloat(binding.totalInput.getText().toString());
        binding.setAmountText(DateTimeUtils.formatTwoDecimalsFloat(invoiceCount * money));
    }

    public void onPriceChanged(CharSequence s, int start, int before, int count) {
        // Mirror of onCountChanged: the count comes from amountInput and the value from the new
        // text.
        int invoiceCount = TextUtils.isEmpty(binding.amountInput.getText().toString()) ? 0 : Integer.parseInt(binding.amountInput.getText().toString());
        float money = TextUtils.isEmpty(s.toString()) ? 0 : Float.parseFloat(s.toString());
        binding.setAmountText(DateTimeUtils.formatTwoDecimalsFloat(invoiceCount * money));
    }
}
