/*
 * First step of changing the account phone: the user requests an SMS code for a new number.
 * requestSmsCode checks the number and hands it to ChangePhonePresenter.sendPhoneCode, which
 * reports back through the BillingView callbacks. Both showEmpty and the err02003 branch of
 * showError open CommonSmsCodeActivity with the entered number; other errors show a dialog or a
 * toast. The submit control is enabled only while the input holds exactly 11 characters.
 */
package com.cynevia.zhuanche.customer.ui.personal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.cynevia.zhuanche.customer.BillingView;
import com.cynevia.zhuanche.customer.ChangePhoneActivityBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.dialog.SingleBtnDialog;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.more.CommonSmsCodeActivity;
import com.cynevia.zhuanche.customer.ui.presenter.ChangePhonePresenter;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.utils.ValidateUtils;

public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter> implements BillingView {

    private ChangePhoneActivityBinding binding;

    @Override
    public void initPresenter() {
        presenter = new ChangePhonePresenter(this);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showToast(String tag, String error) {
    }

    @Override
    public void showError(String tag, String error) {
        // Tag err02003 still opens the code entry screen, passing the server message as
        // SmsResultMsg along with the number.
        if ("err02003".equals(tag)) {
            Intent intent = new Intent(this, CommonSmsCodeActivity.class);
            intent.putExtra("LoginPhone", binding.phoneEdit.getText().toString());
            intent.putExtra("SmsResultMsg", error);
            startActivity(intent);
        } else if ("err024001".equals(tag)) {
            SingleBtnDialog dialog = new SingleBtnDialog(this);
            dialog.setDismissible(true);
            dialog.setIconRes(R.drawable.ic_failure);
            String phone = DateTimeUtils.maskPhoneNumber(binding.phoneEdit.getText().toString());
            dialog.setContentText(String.format("您的%s手机号已注册过账号，请先注销账号", phone));
            dialog.setButtonText(getString(R.string.str_define));
            dialog.show();
        } else {
            // Any other tag shows the error text as a toast.
            ToastUtils.showToast(this, error);
        }
    }

    @Override
    public void showDialog(String tag, String error) {
    }

    @Override
    public void showInfo(String tag, String msg) {

    }

    @Override
    public void showTip(String msg) {
    }

    @Override
    public void showEmpty() {
        // The number is read from the input at call time, so it is whatever the field holds when
        // the presenter responds.
        Intent intent = new Intent(this, CommonSmsCodeActivity.class);
        intent.putExtra("LoginPhone", binding.phoneEdit.getText().toString());
        startActivity(intent);
    }

    @Override
    public void finishView() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showMessage(String data) {
    }

    public void requestSmsCode(String phone) {
        // Empty input and numbers that ValidateUtils.isValidPhone rejects each show a toast and
        // never reach the presenter.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号码");
            return;
        }

        if (ValidateUtils.isValidPhone(phone)) { // 校验电话号码
            this.presenter.sendPhoneCode(phone);
        } else {
            ToastUtils.showToast(this, "请输入正确的手机号码");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_change_phone);

        this.binding.titleBar.setActivity(this);
        this.binding.titleBar.setTitle("修改手机号");
        this.binding.titleBar.setShowBack(true);
        this.binding.titleBar.setRightText("");
        this.binding.setActivity(this);
        // Submit starts disabled; onTextChanged enables it at 11 characters.
        this.binding.setSubmitEnabled(false);

        // Saved customer info must be present here, because getCustomerPhone is called on it
        // directly.
        String tipText = "当前账号绑定的手机号为" + DateTimeUtils.maskPhoneNumber(SessionUtils.getCustomerInfo(this).getCustomerPhone());
        this.binding.setTipText(tipText);

        String ruleText = "1、每自然月可修改一次\n2、只支持修改到未注册的手机号码\n3、修改后账号内所有信息均不变\n4、修改成功后请以新手机号登录";
        this.binding.setRuleText(ruleText);
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length is the only check: any 11 characters enable submit, and the number format is
        // checked later in requestSmsCode.
        if (s.length() == 11) {
            this.binding.setSubmitEnabled(true);
        } else {
            this.binding.setSubmitEnabled(false);
        }
    }
}
