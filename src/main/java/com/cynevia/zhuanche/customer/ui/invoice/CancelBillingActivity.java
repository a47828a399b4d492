/*
 * Lets the user cancel an invoice application by giving a reason. The order ids come from the
 * launching intent's "InvoiceOrderIds" extra and are sent unchanged, with the session token and
 * user id, to cancelInvoiceApplication. The screen closes only when the server reports success.
 * initData must run first, because both cancelInvoice and onTextChanged work through the binding
 * it creates.
 */
package com.cynevia.zhuanche.customer.ui.invoice;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.cynevia.zhuanche.customer.CancelBillingBinding;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.Invoice;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.utils.ValidateUtils;

/**
 * 取消开票
 */

public class CancelBillingActivity extends BaseActivity {

    /**
     * Read once in initData and null when the launching intent lacks the extra.
     */
    private String invoiceOrderIds;

    private CancelBillingBinding binding;

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_cancel_billing);
        binding.toolbar.setActivity(this);
        binding.toolbar.setTitle("取消开票");
        binding.toolbar.setRightText("");
        binding.toolbar.setShowBack(true);

        binding.setActivity(this);
        // The counter starts at zero to match the empty reason field, and onTextChanged keeps it
        // current.
        binding.setTitle("0/30");

        readInvoiceOrderIds();
    }

    @Override
    public void initPresenter() {

    }

    private void readInvoiceOrderIds() {
        invoiceOrderIds = getIntent().getStringExtra("InvoiceOrderIds");
    }

    public void cancelInvoice() {
        String reason = binding.inputField.getText().toString();
        // An empty reason stops here, before any network request is made.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.show(this,"请输入取消原因");
            return;
        }
        DataServiceAccess.getCustomerApi().cancelInvoiceApplication(
                SessionUtils.getToken(this), SessionUtils.getUserId(this), invoiceOrderIds, reason
        ).enqueue(new RetrofitCallback<QueryResult<Invoice>>(this,true){
            @Override
            public void onSuccess(QueryResult<Invoice> result) {
                // The callback being reached does not mean the cancel worked; isSuccess decides.
                // On failure the screen stays open so the user can try again.
                if (result.isSuccess()) {
                    ToastUtils.show(getApplicationContext(),"取消成功");
                    finish();
                } else {
                    ToastUtils.show(getApplicationContext(),"取消失败");
                }
            }
        });
    }

    /**
     * Trims the text, filters it with ValidateUtils.filterInput, writes it back and shows its
     * length, so "  ab " becomes "ab" and "2/30". The selection call puts the cursor at the end
     * again after setText.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String input = s.toString().trim();
        input = ValidateUtils.filterInput(input);
        binding.setTitle(input.length() + "/30");
        binding.inputField.setText(input);
        binding.inputField.setSelection(input.length());
    }
}
