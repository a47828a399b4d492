/*
 * Verifies the user before a password reset: the user must retype the phone number bound to the
 * logged-in account, then an SMS code is requested and the flow continues in
 * CommonSmsCodeActivity. Login types are queried at start so that hasPwdType can be forwarded,
 * telling the next screen whether a password login already exists.
 */
package com.cynevia.zhuanche.customer.ui.more;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.cynevia.zhuanche.customer.AuthenticationBinding;
import com.cynevia.zhuanche.customer.LoginTypeView;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.bean.LoginType;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.ResetPwdSmsPresenter;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.util.List;

public class AuthenticationActivity extends BaseActivity<ResetPwdSmsPresenter>
        implements LoginTypeView {

    private AuthenticationBinding binding;

    String phone;
    /**
     * Set by showLoginTypes; if the user moves on before that reply arrives, false is forwarded.
     */
    boolean hasPwdType = false;

    @Override
    public void initPresenter() {
        presenter = new ResetPwdSmsPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle("身份验证");
        binding.titleBar.setShowRight(true);
        binding.titleBar.setRightText("");
        binding.setActivity(this);
        binding.setNextEnabled(false);
        // FLAG_SECURE keeps this screen out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        CustomerInfo customerInfo = SessionUtils.getCustomerInfo(this);
        // Without a session, phone stays null and is passed as null to the query and the mask.
        if (customerInfo != null)
            phone = customerInfo.getCustomerPhone();
        presenter.queryLoginTypes(phone);

        binding.setPhoneTip("当前账号绑定的手机号为 " + DateTimeUtils.maskPhoneNumber(phone));
    }

    public void onPhoneTextChanged(CharSequence s, int start, int before, int count) {
        // Next is enabled at exactly 11 characters; the real check is the comparison in
        // sendSmsCode.
        if (s.length() == 11)
            binding.setNextEnabled(true);
        else
            binding.setNextEnabled(false);
    }

    public void sendSmsCode() {
        if (!TextUtils.equals(phone, binding.etPhone.getText())) {
            ToastUtils.show(this, "输入的手机号码不正确");
            return;
        }

        presenter.sendResetSms(phone);
    }

    @Override
    public void showMessage(String code, String message) {
        // The err02003 code also opens the code screen, passing the server message along.
        if ("err02003".equals(code)) {
            Intent intent = new Intent(this, CommonSmsCodeActivity.class);
            intent.putExtra("LoginPhone", phone);
            intent.putExtra("HasPwdType", hasPwdType);
            intent.putExtra("IsResetPwdType", true);
            intent.putExtra("SmsResultMsg", message);
            startActivity(intent);
        } else
            ToastUtils.show(this, message);
    }

    @Override
    public void dismissLoading() {
        // Navigation happens in this callback rather than in sendSmsCode, with the same extras as
        // the err02003 branch except the message.
        Intent intent = new Intent(this, CommonSmsCodeActivity.class);
        intent.putExtra("LoginPhone", phone);
        intent.putExtra("HasPwdType", hasPwdType);
        intent.putExtra("IsResetPwdType", true);
        startActivity(intent);
    }

    @Override
    public void showLoginTypes(List<LoginType> loginTypes) {
        if (loginTypes != null)
            for (LoginType type : loginTypes) {
                // Only type CLT0002 sets hasPwdType, and the scan stops at the first match.
                if ("CLT0002".equals(type.getCustomerLoginType())) {
                    hasPwdType = true;
                    break;
                }
            }
    }
}
