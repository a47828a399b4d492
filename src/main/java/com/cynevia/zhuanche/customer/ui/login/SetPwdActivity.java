/*
 * Lets a user who has just signed in with an SMS code choose a login password. initData must run
 * first: it builds the binding that every other method uses, reads the phone from the "LoginPhone"
 * extra, and shows it masked in a tip. While the user types, onTextChanged updates the two rule
 * icons and the confirm state. validateAndSubmitPassword checks the same rules again, and
 * submitNewPassword hashes the text and sends it together with the SMS code from the "ResetPwdSms"
 * extra. A successful reply or the Back key leads to openMainAndFinish.
 */
package com.cynevia.zhuanche.customer.ui.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.SetPwdBinding;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.utils.ValidateUtils;

public class SetPwdActivity extends BaseActivity {

    /**
     * Created in initData and used by every other method, so nothing may touch the views before
     * initData runs.
     */
    private SetPwdBinding binding;

    /**
     * Read from the "LoginPhone" extra; it is sent with the password request and masked in the
     * tip.
     */
    private String phone;

    @Override
    public void initPresenter() {

    }

    /**
     * Applies the same two rules that onTextChanged shows: at least 6 characters, and
     * ValidateUtils.isValidPassword. Empty input gets its own message before the rules are
     * checked.
     */
    public void validateAndSubmitPassword() {

        String strPassword = binding.passwordInput.getText().toString();
        if (TextUtils.isEmpty(strPassword)) {
            ToastUtils.showToast(this, "请输入新密码");
        } else if (strPassword.length() < 6 || !ValidateUtils.isValidPassword(strPassword)) {
            ToastUtils.showToast(this, "密码不符合规范");
        } else {
            submitNewPassword(strPassword);
        }
    }

    /**
     * Flipped on every togglePasswordVisibility call, so the icon and the transformation stay in
     * step.
     */
    private boolean passwordVisible = false;

    public void togglePasswordVisibility() {
        if (!passwordVisible) {
            binding.eyeIcon.setImageResource(R.drawable.ic_pwd_visible);
            binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Moves the cursor after the last character so typing continues at the end after the
            // switch.
            binding.passwordInput.setSelection(binding.passwordInput.getText().length());
            passwordVisible = true;
        } else {
            binding.eyeIcon.setImageResource(R.drawable.ic_pwd_invisible);
            binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.passwordInput.setSelection(binding.passwordInput.getText().length());
            passwordVisible = false;
        }
    }

    /**
     * Sends the session token and user id from SessionUtils, the phone, the hash, and the SMS code
     * that SmsCodeActivity passed under "ResetPwdSms".
     */
    public void submitNewPassword(String passwordStr) {

        String md5Password = DateTimeUtils.md5Hex(passwordStr);
        // If the hash comes back empty, the request is never sent and the user must type again.
        if (TextUtils.isEmpty(md5Password)) {
            ToastUtils.showToast(this, "请重新输入密码");
            return;
        }
        DataServiceAccess.getCustomerApi().setLoginPassword(SessionUtils.getToken(this), SessionUtils.getUserId(this),
                phone, md5Password, getIntent().getStringExtra("ResetPwdSms")).enqueue(new RetrofitCallback<QueryResult>(this, true) {
            @Override
            public void onResult(QueryResult result) {
                if (result.isSuccess()) {
                    ToastUtils.showToast(SetPwdActivity.this, "密码设置成功");
                    openMainAndFinish();
                } else {
                    // The failure text is resolved from the server's exception code and message.
                    ToastUtils.showToast(SetPwdActivity.this,
                            OrderDisplayHelper.resolveStringResource(SetPwdActivity.this,
                                    result.getExceptionCode(), result.getExceptionMessage()));
                }
            }
        });
    }

    /**
     * Used both after a successful save and for the Back key, so leaving this screen always opens
     * MainActivity. setLoggedIn(this, false) is applied before the launch.
     */
    public void openMainAndFinish() {
        SessionUtils.setLoggedIn(this, false);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the user goes to MainActivity rather than back to the SMS
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            openMainAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_pwd);
        binding.setActivity(this);
        // Both rule icons start as incorrect and the confirm state starts off; onTextChanged
        // changes them per keystroke.
        binding.setMinLength(R.drawable.ic_incorrect);
        binding.setMaxLength(R.drawable.ic_incorrect);
        binding.setShowPassword(false);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        phone = getIntent().getStringExtra("LoginPhone");

        String strTip = String.format("为了方便登录您可以设置密码登录%s账号", DateTimeUtils.maskPhoneNumber(phone));
        binding.setPassword(strTip);
    }

    /**
     * Called by the layout on each change. The MaxLength icon follows the length rule, and the
     * MinLength icon follows ValidateUtils.isValidPassword. showPassword is true only when both
     * pass; for example, a 5-character input keeps it false whatever the other rule says.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String strVal = s.toString();
        if (strVal.length() < 6) {
            binding.setMaxLength(R.drawable.ic_incorrect);
        } else {
            binding.setMaxLength(R.drawable.ic_correct);
        }

        if (!ValidateUtils.isValidPassword(strVal)) {
            binding.setMinLength(R.drawable.ic_incorrect);
        } else {
            binding.setMinLength(R.drawable.ic_correct);
        }
        if (strVal.length() >= 6 && ValidateUtils.isValidPassword(strVal)) {
            binding.setShowPassword(true);
        } else {
            binding.setShowPassword(false);
        }
    }
}
