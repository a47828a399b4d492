/*
 * Lets the customer edit a saved invoice preset. initData builds the form with the company type
 * selected, then loadInvoice reads a preset id from the intent and, if one is given, fetches that
 * preset and fills the inputs. validateAndSaveInvoice checks the inputs and builds an Invoice,
 * filling company-only fields just when the checked flag is true, and submitInvoice sends it and
 * closes the screen on success. onCheckedChanged keeps the binding's checked flag in step with the
 * radio group, and that flag sets the invoice type. presetId carries the preset identity from load
 * to save; with no id passed it stays null or empty.
 */
package com.cynevia.zhuanche.customer.ui.invoice;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.InvoiceSettingBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.Invoice;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

public class InvoiceSettingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Created in initData; every other method reads it, so initData must run before any of them.
     */
    private InvoiceSettingBinding binding;
    /**
     * Starts as the InvoiceInfo extra and is then replaced by the id in the server's reply, so a
     * save targets the preset that was loaded.
     */
    private String presetId ;

    private void loadInvoice() {
        // Registered before the early return, so the radio group drives the checked flag even when
        // no preset is loaded.
        binding.typeGroup.setOnCheckedChangeListener(InvoiceSettingActivity.this);
        presetId = getIntent().getStringExtra("InvoiceInfo");
        if(TextUtils.isEmpty(presetId)){
            return;
        }
        DataServiceAccess.getCustomerApi().getInvoicePresetDetail(SessionUtils.getToken(this), presetId)
                .enqueue(new RetrofitCallback<QueryResult<Invoice>>(this, true) {
            @Override
            public void onSuccess(QueryResult<Invoice> data) {
                Invoice invoice = data.getResult();
                // A failed call or a null result leaves the form in the company-type default that
                // initData set.
                if (data.isSuccess() && invoice != null) {
                    // Type 1 means company; any other value, 0 included, selects personal.
                    if (invoice.getInvoiceType() == 1) {
                        binding.companyRadio.setChecked(true);
                    } else {
                        binding.personalRadio.setChecked(true);
                    }
                    // Sets the flag directly as well as checking the radio, so the flag is correct
                    // without relying on the listener firing.
                    binding.setChecked(invoice.getInvoiceType() == 1);
                    presetId = invoice.getCustomerInvoicePresetId();
                    // This field-to-input mapping must stay the mirror of the reads in
                    // validateAndSaveInvoice; for example, nameInput holds the bank name in both places.
                    binding.emailInput.setText(invoice.getInvoiceTitle());
                    binding.amountInput.setText(invoice.getTaxpayerIdentificationNumber());
                    binding.nameInput.setText(invoice.getCompanyAccountBankName());
                    binding.phoneInput.setText(invoice.getCompanyAccountBankNumber());
                    binding.taxNumberInput.setText(invoice.getCompanyRegistrationAddress());
                    binding.bankInput.setText(invoice.getCompanyRegistrationPhone());
                    binding.accountInput.setText(invoice.getContactName());
                    binding.addressInput.setText(invoice.getContactPhone());
                    binding.telInput.setText(invoice.getContactAddress());
                    binding.remarkInput.setText(invoice.getContactMail());
                    // Puts the cursor after the loaded title so typing continues at its end.
                    if(!TextUtils.isEmpty(binding.emailInput.getText())){
                        binding.emailInput.setSelection(binding.emailInput.getText().length());
                    }
                }
            }
        });
    }

    /**
     * Required fields are checked one at a time in a fixed order: title, contact name, phone,
     * address, email. The first empty one shows its toast and stops, so each tap reports at most
     * one missing field.
     */
    public void validateAndSaveInvoice() {
        String title = binding.emailInput.getText().toString();
        if(TextUtils.isEmpty(title)){
            ToastUtils.showToast(this, "发票抬头不能为空");
            return;
        }
        String name = binding.accountInput.getText().toString();
        if(TextUtils.isEmpty(name)){
            ToastUtils.showToast(this, "联系人不能为空");
            return;
        }
        String phone = binding.addressInput.getText().toString();
        if(TextUtils.isEmpty(phone)){
            ToastUtils.showToast(this, "联系人电话不能为空");
            return;
        }
        String address = binding.telInput.getText().toString();
        if(TextUtils.isEmpty(address)){
            ToastUtils.showToast(this, "邮寄地址不能为空");
            return;
        }
        String email = binding.remarkInput.getText().toString();
        if(TextUtils.isEmpty(email)){
            ToastUtils.showToast(this, "联系邮箱不能为空");
            return;
        }

        // The Invoice is built before the company checks. If the taxpayer number turns out to be
        // empty, the object is dropped and nothing is sent.
        Invoice invoice = new Invoice();
        invoice.setCustomerInvoicePresetId(presetId);
        // Uses the same 1/0 encoding that loadInvoice reads back: 1 for company, 0 for personal.
        invoice.setInvoiceType(binding.getChecked() ? 1 : 0);
        invoice.setInvoiceTitle(title);
        invoice.setContactName(name);
        invoice.setContactPhone(phone);
        invoice.setContactAddress(address);
        invoice.setContactMail(email);

        // company invoices additionally require the taxpayer and bank details
        if (binding.getChecked()) {
            // Of the company fields, only the taxpayer number is required. Bank name, account
            // number, registration phone and address may be empty and are sent as empty strings.
            String taxpayerNumber = binding.amountInput.getText().toString();
            if(TextUtils.isEmpty(taxpayerNumber)){
                ToastUtils.showToast(this, "纳税人识别号不能为空");
                return;
            }
            String bankName = binding.nameInput.getText().toString();
            String bankAccountNumber = binding.phoneInput.getText().toString();
            String registrationPhone = binding.bankInput.getText().toString();
            String registrationAddress = binding.taxNumberInput.getText().toString();

            invoice.setCompanyAccountBankName(bankName);
            invoice.setCompanyAccountBankNumber(bankAccountNumber);
            invoice.setCompanyRegistrationPhone(registrationPhone);
            invoice.setCompanyRegistrationAddress(registrationAddress);
            invoice.setTaxpayerIdentificationNumber(taxpayerNumber);
        }
        // For a personal invoice the company setters are skipped, so those fields keep whatever
        // the new Invoice holds by default.
        submitInvoice(invoice);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves the flag unchanged.
        if (checkedId == R.id.invoice_private) {
            binding.setChecked(false);
        } else if (checkedId == R.id.invoice_company) {
            binding.setChecked(true);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order matters here. The binding must exist before the title bar and flag are set,
        // and loadInvoice runs last because it registers the listener and may overwrite the
        // default.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_setting);
        binding.includedTitle.setActivity(this);
        binding.includedTitle.setTitle(getString(R.string.str_invoice_default_info));
        binding.includedTitle.setSubTitle("");
        binding.includedTitle.setShowBack(true);
        // Company is the default type until a loaded preset says otherwise.
        binding.setChecked(true);
        binding.setActivity(this);
        loadInvoice();
    }

    /**
     * The presetId field is sent, not the invoice's copy; validateAndSaveInvoice sets both to the same
     * value.
     */
    private void submitInvoice(Invoice invoice){
        // Arguments follow the API's parameter order. Invoice content is not set by
        // validateAndSaveInvoice, so it carries the bean's unset value.
        DataServiceAccess.getCustomerApi().saveInvoicePreset(SessionUtils.getToken(this),
                SessionUtils.getUserId(this),
                presetId,
                invoice.getInvoiceType(),
                invoice.getInvoiceTitle(),
                invoice.getInvoiceContent(),
                invoice.getTaxpayerIdentificationNumber(),
                invoice.getCompanyRegistrationAddress(),
                invoice.getCompanyRegistrationPhone(),
                invoice.getCompanyAccountBankName(),
                invoice.getCompanyAccountBankNumber(),
                invoice.getContactName(),
                invoice.getContactPhone(),
                invoice.getContactAddress(),
                invoice.getContactMail())
                .enqueue(new RetrofitCallback<QueryResult>(this, true) {
            @Override
            public void onSuccess(QueryResult data) {
                // On failure the screen stays open with the inputs intact so the user can retry.
                if(data.isSuccess()){
                    ToastUtils.showToast(getApplicationContext(), "保存成功");
                    finish();
                } else {
                    ToastUtils.showToast(getApplicationContext(), "保存失败");
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }
}
