/*
 * Lets the user set or reset the login password for the phone stored in the session. As the user
 * types, onTextChanged updates two check icons and the submit button's enabled state.
 * onSubmitClick repeats those checks and calls resetPassword, which transforms the password with
 * md5Hex and sends it with the session token, customer id, phone and the SMS code from the intent.
 * On success, a dialog that cannot be dismissed sends the user to MainActivity.
 */
package com.cynevia.zhuanche.customer.ui.more;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.WindowManager;

import com.cynevia.zhuanche.customer.ActivitySettingLoginPwdBinding;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.dialog.SingleBtnDialog;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.utils.ValidateUtils;

public class SettingLoginPwdActivity extends BaseActivity {

    private ActivitySettingLoginPwdBinding binding;
    private String phone;
    /**
     * Tracks whether the password field shows plain text; onShowPasswordClick flips it.
     */
    private boolean passwordVisible = false;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_login_pwd);
        binding.titleBar.setActivity(this);
        // One screen serves both setting and resetting. Only the title depends on the HasPwdType
        // extra, which is false when absent.
        boolean hasPwdType = getIntent().getBooleanExtra("HasPwdType", false);
        String tag = hasPwdType ? "重置登录密码" : "设置登录密码";
        binding.titleBar.setTitle(tag);
        binding.titleBar.setShowBack(true);
        binding.titleBar.setRightText("");

        binding.setActivity(this);

        // Both check icons start as incorrect and submit starts disabled, matching an empty field.
        binding.setHint(R.drawable.ic_incorrect);
        binding.setTip(R.drawable.ic_incorrect);
        binding.setEnabled(false);

        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays
        // while the password is entered.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        CustomerInfo info = SessionUtils.getCustomerInfo(this);
        if (info != null) {
            // phone stays null when no customer info is stored. It is still passed to
            // maskPhoneNumber and to the request.
            phone = info.getCustomerPhone();
        }
        binding.accountHint.setText(String.format("您可以使用设置的密码登录您的%s账号", DateTimeUtils.maskPhoneNumber(phone)));

    }

    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        String input = sequence.toString();
        // tip reflects only the length rule, while hint reflects only isValidPassword.
        if (input.length() < 6) {
            binding.setTip(R.drawable.ic_incorrect);
        } else {
            binding.setTip(R.drawable.ic_correct);
        }

        if (ValidateUtils.isValidPassword(input)) {
            binding.setHint(R.drawable.ic_correct);
        } else {
            binding.setHint(R.drawable.ic_incorrect);
        }

        // Submit is enabled only when both rules pass. For example, 'abc12' has 5 characters, so
        // submit stays disabled whatever isValidPassword returns.
        if (input.length() < 6 || !ValidateUtils.isValidPassword(input)) {
            binding.setEnabled(false);
        } else {
            binding.setEnabled(true);
        }
    }

    public void onSubmitClick() {
        String password = binding.passwordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(this, "请输入新密码");
            return;
        }
        // Repeats the typing-time rules, so onSubmitClick does not call resetPassword for a
        // password that fails either one.
        if (password.length() < 6 || !ValidateUtils.isValidPassword(password)) {
            ToastUtils.show(this, "密码不符合规范");
            return;
        }
        resetPassword(password);
    }

    public void onShowPasswordClick() {
        if (!passwordVisible) {
            binding.showPasswordImage.setImageResource(R.drawable.ic_pwd_visible);
            binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            binding.passwordEdit.setSelection(binding.passwordEdit.getText().length());
            passwordVisible = true;
        } else {
            binding.showPasswordImage.setImageResource(R.drawable.ic_pwd_invisible);
            binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.passwordEdit.setSelection(binding.passwordEdit.getText().length());
            passwordVisible = false;
        }
    }

    public void resetPassword(String password) {
        String encryptPwd = DateTimeUtils.md5Hex(password);
        // An empty result from md5Hex stops the request and asks for the password again.
        if (TextUtils.isEmpty(encryptPwd)) {
            ToastUtils.show(this, "请重新输入密码");
            return;
        }
        String customerId = SessionUtils.getUserId(this);
        String token = SessionUtils.getToken(this);
        // The SMS code comes from the launching intent, and getStringExtra returns null when it
        // was not supplied.
        String sms = getIntent().getStringExtra("ResetPwdSms");
        DataServiceAccess.getCustomerApi().setLoginPassword(token, customerId, phone, encryptPwd, sms).enqueue(
                new RetrofitCallback<QueryResult>(this, true) {
                    @Override
                    public void onSuccess(QueryResult result) {
                        if (result.isSuccess()) {
                            SingleBtnDialog dialog = new SingleBtnDialog(SettingLoginPwdActivity.this);
                            dialog.setIconRes(R.drawable.ic_result_suc);
                            dialog.setContentText("密码设置成功");
                            dialog.setButtonText(getString(R.string.str_define));
                            // The dialog cannot be dismissed, so its button is the only way out.
                            // The button opens MainActivity and finishes this screen.
                            dialog.setDismissible(false);
                            dialog.setButtonStyle(0);
                            dialog.setOnButtonClickListener(view -> {
                                SettingLoginPwdActivity.this.startActivity(new Intent(SettingLoginPwdActivity.this, MainActivity.class));
                                SettingLoginPwdActivity.this.finish();
                            });
                            dialog.show();
                        } else {
                            // The failure message is resolved from the server's exception code and
                            // message.
                            ToastUtils.show(SettingLoginPwdActivity.this, OrderDisplayHelper.resolveStringResource(SettingLoginPwdActivity.this, result.getExceptionCode(), result.getExceptionMessage()));
                        }
                    }
                }
        );
    }
}
