/*
 * Collects optional company bank and contact details plus a note for an invoice, and returns them
 * to the screen that opened it. initData builds the view, and initViews pre-fills the five inputs
 * from intent extras. returnDetails reads the inputs back and, unless all are empty, returns them
 * under the same keys with result code 18 before closing. onTextChanged keeps the note trimmed and
 * sanitized and updates a counter shown against 30.
 */
package com.cynevia.zhuanche.customer.ui.invoice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cynevia.zhuanche.customer.OtherMessageBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.ValidateUtils;

public class OtherMessageActivity extends BaseActivity implements View.OnClickListener{

    private OtherMessageBinding binding;

    private void initViews() {
        binding.setActivity(OtherMessageActivity.this);
        // The counter uses the form "length/30" and changes only when onTextChanged runs.
        binding.setMessage("0/30");
        // These extra keys match the ones returnDetails writes, so the values round-trip between
        // this screen and its caller.
        binding.bankNameInput.setText(getIntent().getStringExtra("bankName"));
        binding.bankAccountInput.setText(getIntent().getStringExtra("bankAccount"));
        binding.companyPhoneInput.setText(getIntent().getStringExtra("companyPhone"));
        binding.companyAddressInput.setText(getIntent().getStringExtra("companyAddress"));
        binding.noteInput.setText(getIntent().getStringExtra("invoiceNote"));
    }

    public void returnDetails() {
        String bankName = binding.bankNameInput.getText().toString();
        String bankAccount = binding.bankAccountInput.getText().toString();
        String companyPhone = binding.companyPhoneInput.getText().toString();
        String companyAddress = binding.companyAddressInput.getText().toString();
        String invoiceNote = binding.noteInput.getText().toString();

        // When every input is empty the screen closes without setResult, so the caller gets
        // Android's default canceled result with no data.
        if(TextUtils.isEmpty(bankName)
                && TextUtils.isEmpty(bankAccount)
                && TextUtils.isEmpty(companyPhone)
                && TextUtils.isEmpty(companyAddress)
                && TextUtils.isEmpty(invoiceNote)){
            finish();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("bankName", bankName);
        intent.putExtra("bankAccount", bankAccount);
        intent.putExtra("companyPhone", companyPhone);
        intent.putExtra("companyAddress", companyAddress);
        intent.putExtra("invoiceNote", invoiceNote);
        // The caller must match result code 18 to read these extras.
        setResult(18, intent);
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_other_message);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_invoice_info));
        binding.titleBar.rightText.setVisibility(View.GONE);
        binding.titleBar.setShowBack(true);
        initViews();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Trims the text, passes it through ValidateUtils.sanitize, writes it back into the note input
     * and updates the counter. For example, "  ab " becomes "ab" and "2/30", if sanitize leaves
     * "ab" unchanged.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count){
        String rawStr = s.toString().trim();
        String resultStr = ValidateUtils.sanitize(rawStr);
        binding.setMessage(resultStr.length()+"/30");
        binding.noteInput.setText(resultStr);
        // setText resets the cursor, so it is moved back to the end of the cleaned text.
        binding.noteInput.setSelection(resultStr.length());
    }

    @Override
    public void initPresenter() {

    }
}
