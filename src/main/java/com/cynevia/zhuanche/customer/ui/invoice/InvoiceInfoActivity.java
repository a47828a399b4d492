/*
 * Collects invoice details from a form, shows them in a bottom sheet for confirmation, and sends
 * an invoice application either by amount or by trip. The calling intent supplies the invoice
 * kind, the count, the amount and, for trips, a comma-separated list of order ids. Two radio
 * groups set the binding's companyInvoice and privateInvoice flags, and those flags decide which
 * fields are checked, shown and sent. Five optional company fields live in this activity's own
 * strings: request code 18 edits them in another screen, and request code 8 loads a saved default
 * invoice. The flow runs onSubmitClick validation, then showBottomConfirmDialog, then
 * submitInvoice, which builds an Invoice and calls one of two APIs; on success these open
 * InvoiceActivity and finish this screen.
 */
package com.cynevia.zhuanche.customer.ui.invoice;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.Invoice;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.InvoiceInfoBinding;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

/**
 * 发票开具界面
 *
 */
public class InvoiceInfoActivity extends BaseActivity implements OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Data binding for the layout; every branch in this class reads its companyInvoice and
     * privateInvoice flags.
     */
    private InvoiceInfoBinding binding;

    /**
     * Created once by initConfirmDialog and reused after that.
     */
    private CommonDialog confirmDialog;
    // 默认是电子发票
    private int invoiceWay = 0;
    // 银行名称
    private String bankName = "";
    // 银行帐号
    private String bankAccount = "";
    // 公司电话
    private String companyPhone = "";
    // 公司地址
    private String companyAddress = "";
    // 开票说明
    private String invoiceNote = "";

    /**
     * Read from the "InvoiceType" extra; "BOW0001" picks the by-amount path and "BOW0002" the
     * by-trip path when submitting.
     */
    private String invoiceType;
    /**
     * Defaults to 1 when the extra is absent; it is sent only with amount applications and
     * multiplies the total in the summary sheet.
     */
    private int invoiceCount;
    /**
     * Defaults to 0 when the extra is absent; both API calls send this value unchanged.
     */
    private float invoiceMoney;

    /**
     * Sets the content view first so that binding is non-null before initFromIntent and every
     * later method use it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        binding = (InvoiceInfoBinding) DataBindingUtil.setContentView(this, R.layout.activity_invoice_info);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_invoice_info));
        binding.titleBar.setRightText(getString(R.string.str_invoice_default_info));
        binding.titleBar.rightText.setTextColor(getResources().getColor(R.color.gray_light));
        binding.titleBar.rightText.setTextSize(14);
        // The activity itself is registered as a click listener only here, so onClick opens the
        // default-invoice list without checking the view id.
        binding.titleBar.rightText.setOnClickListener(this);
        binding.titleBar.setShowRight(true);
        initFromIntent();
    }

    /**
     * 初始化界面和传入的开票数据
     */
    private void initFromIntent() {
        binding.setHandler(this);
        // Both flags start true, for a company, electronic invoice; this matches invoiceWay's
        // initial value of 0.
        binding.setCompanyInvoice(true);
        binding.setPrivateInvoice(true);
        // One listener serves both radio groups, and onCheckedChanged tells them apart by the
        // checked button's id.
        binding.invoiceTypeGroup.setOnCheckedChangeListener(this);
        binding.invoiceModeGroup.setOnCheckedChangeListener(this);
        invoiceType = getIntent().getStringExtra("InvoiceType");
        invoiceCount = getIntent().getIntExtra("InvoiceCount", 1);
        invoiceMoney = getIntent().getFloatExtra("InvoiceMoney", 0f);
        // Shows the single invoiceMoney value; the confirmation sheet multiplies it by
        // invoiceCount for amount invoices.
        binding.moneyText.setText(String.format("%s元", DateTimeUtils.formatTwoDecimalsFloat(invoiceMoney)));
        binding.invoiceTitleEdit.getSelectionEnd();

        // Makes the title field focusable and gives it focus when the screen opens.
        binding.invoiceTitleEdit.setFocusable(true);
        binding.invoiceTitleEdit.setFocusableInTouchMode(true);
        binding.invoiceTitleEdit.requestFocus();
        initConfirmDialog();
    }

    /**
     * 确定对话框
     */
    private void initConfirmDialog() {
        // Guard so that repeated calls keep the first dialog instead of building a new one.
        if (confirmDialog == null) {
            confirmDialog = new CommonDialog(this);
            confirmDialog.setCancelable(true);
            confirmDialog.setTitleText("请确保填写信息无误，一旦提交不可修改");
            confirmDialog.setConfirmText("取消");
            confirmDialog.setDismissOnConfirm(true);
            confirmDialog.setContentText("确定");
            // Only onCancel leads to submitInvoice; onConfirm just closes the dialog.
            confirmDialog.setCallback(new CommonDialog.ButtonCallback() {
                @Override
                public void onConfirm() {
                    confirmDialog.cancel();
                }

                @Override
                public void onCancel() {
                    submitInvoice();
                }
            });
        }
    }

    /**
     * 提交开票申请
     */
    private void submitInvoice() {
        String title = removeSpaces(binding.invoiceTitleEdit.getText().toString());
        String taxpayerNo = removeSpaces(binding.taxpayerNoEdit.getText().toString());
        String contactName = removeSpaces(binding.contactNameEdit.getText().toString());
        String contactPhone = removeSpaces(binding.contactPhoneEdit.getText().toString());

        Invoice invoice = new Invoice();
        invoice.setInvoiceWay(invoiceWay);
        // 1 for company and 0 for personal; both API calls repeat this mapping as an argument.
        invoice.setInvoiceType(binding.getCompanyInvoice() ? 1 : 0);
        invoice.setInvoiceContent(binding.invoiceContentEdit.getText().toString());
        invoice.setInvoiceTitle(title);
        invoice.setContactName(contactName);
        invoice.setContactPhone(contactPhone);
        // 电子发票
        if (binding.getPrivateInvoice()) {
            String contactMail = binding.contactMailEdit.getText().toString();
            invoice.setContactMail(removeSpaces(contactMail));
        } else {
            String contactAddress = binding.contactAddressEdit.getText().toString();
            invoice.setContactAddress(removeSpaces(contactAddress));
        }
        // 公司发票(一些字段不是必须的)
        if (binding.getCompanyInvoice()) {
            // 纳税人识别号是必须的
            invoice.setTaxpayerIdentificationNumber(taxpayerNo);
            // Each optional company field is copied only when non-empty, so an unfilled one stays
            // unset rather than becoming ""; TextUtils.isEmpty also treats null (which request
            // code 18 can store) as empty, so null never reaches removeSpaces.
            if (!TextUtils.isEmpty(invoiceNote)) {
                invoice.setInvoiceApplicationNote(removeSpaces(invoiceNote));
            }
            if (!TextUtils.isEmpty(bankName)) {
                invoice.setCompanyAccountBankName(removeSpaces(bankName));
            }
            if (!TextUtils.isEmpty(bankAccount)) {
                invoice.setCompanyAccountBankNumber(removeSpaces(bankAccount));
            }
            if (!TextUtils.isEmpty(companyPhone)) {
                invoice.setCompanyRegistrationPhone(removeSpaces(companyPhone));
            }
            if (!TextUtils.isEmpty(companyAddress)) {
                invoice.setCompanyRegistrationAddress(removeSpaces(companyAddress));
            }
        }
        // TextUtils.equals accepts a null invoiceType; any value other than the two codes sends
        // nothing and shows no message.
        if (TextUtils.equals(invoiceType, "BOW0001")) {
            submitMoneyInvoice(invoice);
        } else if (TextUtils.equals(invoiceType, "BOW0002")) {
            submitTravelInvoice(invoice);
        }

    }

    /**
     * 提交开发票的每一项详细信息
     */
    private void showBottomConfirmDialog() {
        // Bottom sheet that summarises the form; only its confirm button submits, while the close
        // and cancel buttons just dismiss it.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);

        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_bottom_of_invoice, null);

        root.findViewById(R.id.dialog_button_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        root.findViewById(R.id.dialog_button_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        root.findViewById(R.id.dialog_button_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                submitInvoice();
            }
        });

        TextView title = (TextView) root.findViewById(R.id.dialog_title_one);
        TextView contentTop = (TextView) root.findViewById(R.id.dialog_content_top);
        TextView invoiceMode = (TextView) root.findViewById(R.id.dialog_invoice_mode);
        TextView invoiceHead = (TextView) root.findViewById(R.id.dialog_invoice_head);
        TextView invoiceTaxpayerNo = (TextView) root.findViewById(R.id.dialog_invoice_taxpayer_no);
        TextView invoiceEmail = (TextView) root.findViewById(R.id.dialog_invoice_receive_email);
        TextView invoiceAddress = (TextView) root.findViewById(R.id.dialog_invoice_receive_address);
        LinearLayout invoiceEmailLin = (LinearLayout) root.findViewById(R.id.dialog_invoice_receive_email_lin);
        LinearLayout invoiceAddressLin = (LinearLayout) root.findViewById(R.id.dialog_invoice_receive_address_lin);

        // Any invoiceType other than "BOW0001" takes the trip branch. Example: 3 invoices with
        // invoiceMoney 10 pass a total of 30 to the formatter.
        if (invoiceType.equals("BOW0001")) {
            contentTop.setText(String.format("%s张发票，总金额%s元", invoiceCount, DateTimeUtils.formatTwoDecimalsFloat(invoiceMoney * invoiceCount)));
            title.setText(R.string.str_invoicing_by_money);
        } else {
            // The trip count is the number of comma-separated order ids, so "11,12,13" shows 3;
            // the total is invoiceMoney unchanged.
            contentTop.setText(String.format("%s个行程，总金额%s元", getIntent().getStringExtra("InvoiceOrderIds").split(",").length, DateTimeUtils.formatTwoDecimalsFloat(invoiceMoney)));
            title.setText(R.string.str_invoicing_by_travel);
        }

        invoiceMode.setText(binding.getPrivateInvoice() ? "电子发票" : "纸质发票");
        invoiceHead.setText(binding.invoiceTitleEdit.getText().toString().trim());

        // The taxpayer row is made visible only for company invoices; otherwise it keeps the
        // layout's visibility.
        if (binding.getCompanyInvoice()) {
            ((LinearLayout) root.findViewById(R.id.dialog_invoice_taxpayer_no_lin)).setVisibility(View.VISIBLE);
            invoiceTaxpayerNo.setText(binding.taxpayerNoEdit.getText().toString().trim());
        }
        // Hides the address row for electronic invoices and the email row for paper ones, the same
        // choice submitInvoice makes.
        if (binding.getPrivateInvoice()) {
            invoiceEmail.setText(binding.contactMailEdit.getText().toString().trim());
            invoiceAddressLin.setVisibility(View.GONE);
        } else {
            invoiceAddress.setText(binding.contactAddressEdit.getText().toString().trim());
            invoiceEmailLin.setVisibility(View.GONE);
        }
        dialog.setContentView(root);
        // A touch outside does not dismiss the sheet, so the user must press one of its three
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // Full screen width. measure(0, 0) passes UNSPECIFIED specs, so the next line takes the
        // content's natural height.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * 重设发票摘要文本
     */
    private void updateInvoiceSummary() {
        // Counts how many of the five optional company fields are non-empty. Example: with
        // bankName and companyPhone set, the text becomes "共5项，已填写2项" and the dark arrow shows;
        // with none set, the text is cleared and the other arrow icon is used.
        int summary = 0;
        if (!TextUtils.isEmpty(bankName)) {
            summary += 1;
        }
        if (!TextUtils.isEmpty(bankAccount)) {
            summary += 1;
        }
        if (!TextUtils.isEmpty(companyPhone)) {
            summary += 1;
        }
        if (!TextUtils.isEmpty(companyAddress)) {
            summary += 1;
        }
        if (!TextUtils.isEmpty(invoiceNote)) {
            summary += 1;
        }
        if (summary != 0) {
            binding.summaryText.setText(String.format("共5项，已填写%s项", summary));
            binding.arrowImage.setImageResource(R.drawable.ic_go_black);
        } else {
            binding.summaryText.setText("");
            binding.arrowImage.setImageResource(R.drawable.ic_go);
        }
    }

    /**
     * 按行程开票
     */
    private void submitTravelInvoice(Invoice invoice) {
        // The order ids are read from the intent again at send time; they are not stored in a
        // field.
        String invoiceOrderIds = getIntent().getStringExtra("InvoiceOrderIds");
        // Besides the Invoice fields, sends the session token, user id, invoiceWay, the company
        // flag and the amount; the last argument is the order id string.
        DataServiceAccess.getCustomerApi().applyInvoiceByOrder(
                SessionUtils.getToken(this), SessionUtils.getUserId(this),
                "IAT0002", invoiceWay,
                binding.getCompanyInvoice() ? 1 : 0, invoiceMoney,
                invoice.getInvoiceTitle(), invoice.getInvoiceContent(),
                invoice.getTaxpayerIdentificationNumber(), invoice.getCompanyRegistrationAddress(),
                invoice.getCompanyRegistrationPhone(), invoice.getCompanyAccountBankName(),
                invoice.getCompanyAccountBankNumber(), invoice.getContactName(), invoice.getContactPhone(),
                invoice.getContactAddress(), invoice.getContactMail(), invoice.getInvoiceApplicationNote(),
                invoiceOrderIds
        ).enqueue(new RetrofitCallback<QueryResult>(this, true) {
            @Override
            public void onSuccess(QueryResult result) {
                // Only a successful result leaves the screen; on failure a message shows and the
                // form stays filled, so the user can submit again.
                if (result.isSuccess()) {
                    ToastUtils.showToast(InvoiceInfoActivity.this.getApplicationContext(), "开票申请提交成功");
                    InvoiceInfoActivity.this.startActivity(new Intent(InvoiceInfoActivity.this, InvoiceActivity.class));
                    InvoiceInfoActivity.this.finish();
                } else {
                    ToastUtils.showToast(InvoiceInfoActivity.this.getApplicationContext(), "开票提交失败");
                }
            }
        });
    }

    /**
     * 金额开票
     */
    private void submitMoneyInvoice(Invoice invoice) {
        // Same arguments as the trip request, except for the type code and a final invoiceCount in
        // place of the order ids.
        DataServiceAccess.getCustomerApi().applyInvoiceByMoney(
                SessionUtils.getToken(this), SessionUtils.getUserId(this),
                "IAT0001", invoiceWay,
                binding.getCompanyInvoice() ? 1 : 0, invoiceMoney,
                invoice.getInvoiceTitle(), invoice.getInvoiceContent(),
                invoice.getTaxpayerIdentificationNumber(), invoice.getCompanyRegistrationAddress(),
                invoice.getCompanyRegistrationPhone(), invoice.getCompanyAccountBankName(),
                invoice.getCompanyAccountBankNumber(), invoice.getContactName(), invoice.getContactPhone(),
                invoice.getContactAddress(), invoice.getContactMail(), invoice.getInvoiceApplicationNote(),
                invoiceCount
        ).enqueue(new RetrofitCallback<QueryResult>(this, true) {
            @Override
            public void onSuccess(QueryResult result) {
                if (result.isSuccess()) {
                    ToastUtils.showToast(InvoiceInfoActivity.this.getApplicationContext(), "开票申请提交成功");
                    InvoiceInfoActivity.this.startActivity(new Intent(InvoiceInfoActivity.this, InvoiceActivity.class));
                    InvoiceInfoActivity.this.finish();
                } else {
                    ToastUtils.showToast(InvoiceInfoActivity.this.getApplicationContext(), "开票提交失败");
                }
            }
        });
    }

    /**
     * 过滤掉字符串除去所有空格
     */
    private String removeSpaces(String value) {
        // Removes only the plain space character, so tabs and other whitespace remain; a null
        // value would throw, so callers pass EditText text or check isEmpty first.
        return value.replaceAll(" ", "");
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Passes the current five values so the other screen can prefill them; request code 18 sends
     * the reply to the matching branch in onActivityResult.
     */
    public void onCompanyClick() {
        Intent intent = new Intent(this, OtherMessageActivity.class);
        intent.setAction("InputOtherInvoiceMessageAction");
        intent.putExtra("bankName", bankName);
        intent.putExtra("bankAccount", bankAccount);
        intent.putExtra("companyPhone", companyPhone);
        intent.putExtra("companyAddress", companyAddress);
        intent.putExtra("invoiceNote", invoiceNote);
        startActivityForResult(intent, 18);
    }

    public void onSubmitClick() {
        // Checks the raw text in order and reports only the first missing field. The taxpayer
        // number is required only for company invoices, and email or address depending on the
        // electronic flag; the sheet opens only when all checks pass.
        if (TextUtils.isEmpty(binding.invoiceTitleEdit.getText().toString())) {
            ToastUtils.showToast(this, "发票抬头不能为空");
        } else if (TextUtils.isEmpty(binding.taxpayerNoEdit.getText().toString()) && binding.getCompanyInvoice()) {
            ToastUtils.showToast(this, "纳税人识别号不能为空");
        } else if (TextUtils.isEmpty(binding.contactNameEdit.getText().toString())) {
            ToastUtils.showToast(this, "联系人不能为空");
        } else if (TextUtils.isEmpty(binding.contactPhoneEdit.getText().toString())) {
            ToastUtils.showToast(this, "联系人电话不能为空");
        } else if (binding.getPrivateInvoice() && TextUtils.isEmpty(binding.contactMailEdit.getText().toString())) {
            ToastUtils.showToast(this, "电子邮箱不能为空");
        } else if (!binding.getPrivateInvoice() && TextUtils.isEmpty(binding.contactAddressEdit.getText().toString())) {
            ToastUtils.showToast(this, "邮寄地址不能为空");
        } else {
            showBottomConfirmDialog();
        }
    }

    /**
     * 填充发票信息
     */
    public void fillInvoice(Invoice invoice) {
        // 普通发票信息
        binding.invoiceTitleEdit.setText(invoice.getInvoiceTitle());
        binding.contactNameEdit.setText(invoice.getContactName());
        binding.contactPhoneEdit.setText(invoice.getContactPhone());
        binding.contactMailEdit.setText(invoice.getContactMail());
        binding.contactAddressEdit.setText(invoice.getContactAddress());
        // 公司发票
        if (binding.getCompanyInvoice()) {
            binding.taxpayerNoEdit.setText(invoice.getTaxpayerIdentificationNumber());
            // Company details load only if the form is in company mode at that moment; nulls
            // become "", so the summary and submitInvoice see empty strings.
            bankName = invoice.getCompanyAccountBankName() == null ? "" : invoice.getCompanyAccountBankName();
            bankAccount = invoice.getCompanyAccountBankNumber() == null ? "" : invoice.getCompanyAccountBankNumber();
            companyPhone = invoice.getCompanyRegistrationPhone() == null ? "" : invoice.getCompanyRegistrationPhone();
            companyAddress = invoice.getCompanyRegistrationAddress() == null ? "" : invoice.getCompanyRegistrationAddress();
            invoiceNote = invoice.getInvoiceApplicationNote() == null ? "" : invoice.getInvoiceApplicationNote();
            updateInvoiceSummary();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 8 returns an Invoice under "InvoiceInfo", and request 18 returns five strings.
        // resultCode is not checked, so a return with no data intent leaves every field unchanged.
        if (data != null) {
            if (requestCode == 8) {
                Invoice invoice = (Invoice) data.getParcelableExtra("InvoiceInfo");
                if (invoice != null) {
                    fillInvoice(invoice);
                }
            } else if (requestCode == 18) {
                // getStringExtra gives null for a missing key; every reader of these fields here
                // treats null the same as empty.
                bankName = data.getStringExtra("bankName");
                bankAccount = data.getStringExtra("bankAccount");
                companyPhone = data.getStringExtra("companyPhone");
                companyAddress = data.getStringExtra("companyAddress");
                invoiceNote = data.getStringExtra("invoiceNote");
                updateInvoiceSummary();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The type group only toggles the company flag. The electronic and paper buttons set both
        // invoiceWay (0 or 1) and the privateInvoice flag, so the two stay consistent.
        if (checkedId == R.id.invoice_private) {
            binding.setCompanyInvoice(false);
        } else if (checkedId == R.id.invoice_company) {
            binding.setCompanyInvoice(true);
        } else if (checkedId == R.id.invoice_electronic) {
            invoiceWay = 0;
            binding.setPrivateInvoice(true);
        } else if (checkedId == R.id.invoice_paper) {
            binding.setPrivateInvoice(false);
            invoiceWay = 1;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, InvoiceDefaultListActivity.class);
        intent.setAction("ChooseDefaultInvoiceInfoAction");
        // Sends 0 for company mode and 1 otherwise; the chosen entry returns under request code 8
        // and fills the form through fillInvoice.
        intent.putExtra("noCheckedType", binding.getCompanyInvoice() ? 0 : 1);
        startActivityForResult(intent, 8);
    }
}
