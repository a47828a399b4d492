/*
 * Handles phone-number login. onLoginClick debounces taps, checks that the number is valid and
 * that the agreement box is ticked, then calls checkAccountType. That method asks the server for
 * the number's login types: a CLT0002 entry leads to VerifyActivity, and anything else falls
 * through to sendSmsCode. sendSmsCode requests an SMS code with the AES-encrypted number and opens
 * SmsCodeActivity. navigateWithPhone hands the typed number and an optional server message to the
 * next screen. Separate handlers open the user agreement and privacy policy in WebViewActivity,
 * and the window is marked secure.
 */
package com.cynevia.zhuanche.customer.ui.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.cynevia.zhuanche.customer.BaseLoginActivityBinding;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.LoginType;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;
import com.cynevia.zhuanche.customer.utils.AesEncrypter;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.utils.ValidateUtils;

import java.util.List;

public class LoginActivity extends BaseActivity {

    private BaseLoginActivityBinding binding;
    /**
     * Time in ms of the last accepted login tap. It starts at 0 so the first tap always passes.
     */
    private long lastClickTime=0;
    private void checkAccountType(final String phone) {
        DataServiceAccess.getCustomerApi()
                .listLoginTypes(phone)
                .enqueue(new RetrofitCallback<QueryResult<List<LoginType>>>(this, true) {
            @Override
            public void onSuccess(QueryResult<List<LoginType>> result) {
                List<LoginType> types = result.getResult();
                // accounts with login type CLT0002 are verified instead of receiving an SMS code
                if (result.isSuccess() && (types != null)) {
                    for (LoginType type : types) {
                        if ("CLT0002".equals(type.getCustomerLoginType())) {
                            // An empty message is passed because there is no server error to show
                            // on the next screen.
                            navigateWithPhone("", VerifyActivity.class);
                            return;
                        }
                    }
                }
                // A failed call, a null list, or a list without CLT0002 all end up here.
                sendSmsCode(phone);
            }
        });
    }

    private void sendSmsCode(final String phone) {
        String encryptMsg=null;
        try {
            // Only the encrypted form of the number is sent with this request.
            encryptMsg = AesEncrypter.encrypt(phone);
        } catch (Exception e) {

        }
        DataServiceAccess.getCustomerApi().requestLoginSmsCode(encryptMsg)
                .enqueue(new RetrofitCallback<QueryResult>(this, true) {
            @Override
            public void onSuccess(QueryResult data) {
                if (data.isSuccess()) {
                    navigateWithPhone("", SmsCodeActivity.class);
                } else {
                    String code = data.getExceptionCode();
                    // The text is resolved by OrderDisplayHelper from the error code and the
                    // server's own message.
                    String message = OrderDisplayHelper.resolveStringResource(
                            LoginActivity.this, code,
                            data.getExceptionMessage());
                    // err02003 still opens SmsCodeActivity and hands it the message to show. Every
                    // other error only toasts and stays on this screen.
                    if ("err02003".equals(code)) {
                        navigateWithPhone(message, SmsCodeActivity.class);
                    } else {
                        ToastUtils.showToast(LoginActivity.this, message);
                    }
                }
            }
        });
    }

    public void onAgreeClick() {
        // Flips the current state, so each call toggles agreement on or off.
        CheckBox checkBox = binding.agreementCheckBox;
        checkBox.setChecked(!checkBox.isChecked());
    }

    public void onUserAgreementClick() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("WebTitle", getString(R.string.str_user_protocol));
        intent.putExtra("WebUrl", "https://static-pages.example/customer/userItem.html");
        startActivity(intent);
    }

    public void onPrivacyPolicyClick(){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("WebTitle", "星途约车隐私政策");
        intent.putExtra("WebUrl", "https://static-pages.example/customer/privacyPolicy.html");
        startActivity(intent);
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setActivity(this);
        // Stays false until the input holds exactly 11 characters.
        binding.setRememberChecked(false);
        // A caller may pass the phone to log in with (MainActivity after a phone change).
        String phone = getIntent().getStringExtra("LoginPhone");
        if (!TextUtils.isEmpty(phone)) {
            binding.inputEdit.setText(phone);
            // Runs the same length check that typing triggers, so a prefilled 11-digit number sets
            // the flag at once.
            onTextChanged(phone, 0, 0, phone.length());
        }
        // FLAG_SECURE blocks screenshots and hides the window's content in the recent-apps view.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }


    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // True only at exactly 11 characters. For example, 10 gives false and 12 gives false.
        binding.setRememberChecked(s.length() == 11);
    }

    public void onLoginClick() {
        // ignore repeated taps within 800 ms
        if(System.currentTimeMillis()-lastClickTime<800){
            return;
        }
        // The time is recorded before validation, so a tap that the checks below reject still
        // starts a new 800 ms window.
        lastClickTime=System.currentTimeMillis();
        String phone = binding.inputEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (!ValidateUtils.isValidPhone(phone)) {
            ToastUtils.showToast(this, getString(R.string.phoneNumberIllegal));
            return;
        }
        if (!binding.agreementCheckBox.isChecked()) {
            ToastUtils.showToast(this, getString(R.string.hintReadAndAgree));
            return;
        }
       checkAccountType(phone);
    }

    /**
     * Reads the number from the input at the moment of navigation, not the value passed to the
     * earlier requests.
     */
    private void navigateWithPhone(String message, Class target) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        intent.putExtra("LoginPhone", binding.inputEdit.getText().toString());
        intent.putExtra("SmsResultMsg",message);
        this.startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }
}
