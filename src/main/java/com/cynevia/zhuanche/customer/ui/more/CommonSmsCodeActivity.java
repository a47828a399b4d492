/*
 * Shows the screen where the user enters an SMS code sent to the phone number passed as
 * LoginPhone, with IsResetPwdType choosing between two presenter flows. A 60-second CountDownTimer
 * keeps the resend text disabled and sets the verified binding flag once 20 seconds or less
 * remain; initData starts it unless an SmsResultMsg extra is present. A complete code in
 * codeInputView triggers submitNewPhone or changePhone. The presenter answers through the
 * BillingView callbacks, which update the status text, show toasts, open SettingLoginPwdActivity,
 * or clear the session and send the user to log in again.
 */
package com.cynevia.zhuanche.customer.ui.more;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.dialog.SingleBtnDialog;
import com.cynevia.zhuanche.customer.BillingView;
import com.cynevia.zhuanche.customer.ActivityCommonSmsCodeBinding;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.ChangePhonePresenter;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

/**
 * 短信验证码输入界面
 * 
 */
public class CommonSmsCodeActivity extends BaseActivity<ChangePhonePresenter> implements BillingView {
    private ActivityCommonSmsCodeBinding binding;
    private String phone;
    /**
     * Set from the IsResetPwdType extra; it chooses the presenter call in requestSmsCode,
     * showCallDialog and the input-complete listener.
     */
    private boolean isResetPwd;

    /**
     * Runs for 60 s and ticks every second; onFinish turns the resend text back on.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1_000) {
        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            // The first tick with 20 s or less left sets verified once, and the getVerified check
            // keeps later ticks from setting it again.
            if (!binding.getVerified() && millisUntilFinished <= 20 * 1000) {
                binding.setVerified(true);
            }

            // Integer division drops the remainder, so 45800 ms left shows as 45.
            binding.backText.setText(String.format("%ds后重新获取", millisUntilFinished / 1000));
            binding.backText.setEnabled(false);
            binding.backText.setTextColor(getResources().getColor(R.color.gray_text_light));
        }

        @Override
        public void onFinish() {
            binding.backText.setText("重新获取");
            binding.backText.setEnabled(true);
            binding.backText.setTextColor(getResources().getColor(R.color.blue_accent));
        }
    };

    /**
     * Timestamp used by requestSmsCode to ignore taps that come too close together.
     */
    private long lastClickTime = 0L;

    @Override
    public void showProgress() {
        ToastUtils.showToast(this, "语音验证码发送成功");
    }

    @Override
    public void initPresenter() {
        presenter = new ChangePhonePresenter(this);
    }

    /**
     * Restarts the countdown and shows the masked phone number in the status text.
     */
    @Override
    public void hideProgress() {
        countDownTimer.start();
        binding.setPhone("验证码已发送至 " + DateTimeUtils.maskPhoneNumber(phone));
    }

    public void requestSmsCode() {
        // Taps less than 800 ms after the previous accepted tap are dropped. A tap at 500 ms is
        // ignored, while one at 900 ms goes through and resets the timestamp.
        if (System.currentTimeMillis() - lastClickTime < 800L) return;
        lastClickTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(phone)) {
            if (isResetPwd) {
                presenter.fetchUserPhone(phone);
            } else {
                presenter.sendPhoneCode(phone);
            }
            // This interim status stays until a presenter callback replaces it.
            binding.setPhone("获取验证码中...");
        } else {
            ToastUtils.showToast(this, "手机号码有误");
        }
    }

    public void showCallDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitleText("我们将给您拨打电话，通过语音播报验证码，请注意接听");
        commonDialog.setConfirmText(getString(R.string.str_cancel));
        commonDialog.setContentText(getString(R.string.str_define));
        commonDialog.setDismissOnConfirm(true);
        // The request is made from the callback's onCancel, with the cancel string shown as the
        // confirm text and the define string as the content.
        commonDialog.setCallback(new CommonDialog.EmptyCallback() {
            @Override
            public void onCancel() {
                if (isResetPwd) {
                    presenter.verifyOldPhone(phone);
                } else {
                    presenter.unbindPhone(phone);
                }
            }
        });
        commonDialog.show();
    }

    @Override
    public void showDialog(String code, String message) {
        ToastUtils.showToast(this, message);
        // Clears the entered digits so the user can type the code again.
        binding.codeInputView.clear();
    }

    @Override
    public void showEmpty() {
        // Restarts the countdown like hideProgress, but shows the phone number unmasked.
        countDownTimer.start();
        binding.setPhone("验证码已发送至 " + phone);
    }

    @Override
    public void showTip(String errorMessage) {
        ToastUtils.showToast(this, errorMessage);
    }

    @Override
    public void finishView() {
        // Calls onFinish directly to put the resend text back into its enabled state.
        countDownTimer.onFinish();

        SessionUtils.clearSession(this);
        SingleBtnDialog dialog = new SingleBtnDialog(this);
        // The dialog cannot be dismissed, so its button is the only way out. The button opens
        // MainActivity with StartLogin and the new phone number, then closes this screen.
        dialog.setDismissible(false);
        dialog.setIconRes(R.drawable.ic_result_suc);
        dialog.setContentText(String.format("当前账号绑定的手机号已经修改为%s，请重新登录",
                DateTimeUtils.maskPhoneNumber(phone)));
        dialog.setButtonText("重新登录");
        dialog.setOnButtonClickListener(view -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("StartLogin", true);
            intent.putExtra("LoginPhone", phone);
            startActivity(intent);
            finish();
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check protects against a timer that has already been cancelled and cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes the code field focusable and focuses it, then shows the keyboard after 400 ms.
        binding.codeInputView.getEditText().setFocusable(true);
        binding.codeInputView.getEditText().setFocusableInTouchMode(true);
        binding.codeInputView.getEditText().requestFocus();
        new Handler().postDelayed(() -> AppUtils.showKeyboard(binding.codeInputView.getEditText()), 400);
    }

    @Override
    public void showContent() {
        ToastUtils.showToast(this, "语音验证码发送成功");
    }

    @Override
    public void showError(String errorCode, String errorMessage) {
        // The err02003 code also sets the verified flag; in every case the message replaces the
        // status text.
        if ("err02003".equals(errorCode)) {
            binding.setVerified(true);
        }
        binding.setPhone(errorMessage);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_sms_code);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle("输入验证码");
        binding.titleBar.setShowRight(true);
        binding.titleBar.setRightText("");

        binding.setActivity(this);
        binding.setVerified(false);
        // The listener reads phone only when input completes, so phone can be assigned after this
        // line.
        binding.codeInputView.setInputCompleteListener(() -> {
            if (isResetPwd) {
                presenter.submitNewPhone(phone, binding.codeInputView.getEditContent());
            } else {
                presenter.changePhone(phone, binding.codeInputView.getEditContent());
            }
        });
        phone = getIntent().getStringExtra("LoginPhone");
        String smsResultMsg = getIntent().getStringExtra("SmsResultMsg");
        isResetPwd = getIntent().getBooleanExtra("IsResetPwdType", false);
        // With an SmsResultMsg present, that message is shown and verified is set, and no
        // countdown starts.
        if (TextUtils.isEmpty(smsResultMsg)) {
            binding.setPhone("验证码已发送至 " + phone);
            countDownTimer.start();
        } else {
            binding.setPhone(smsResultMsg);
            binding.setVerified(true);
        }
    }

    @Override
    public void showMessage(String resetPwdSms) {
        // Clears the entered code, then passes the returned value and the incoming HasPwdType
        // extra on to the password screen; this activity stays open.
        binding.codeInputView.clear();

        // 跳转重置密码界面
        Intent intent = new Intent(this, SettingLoginPwdActivity.class);
        intent.putExtra("ResetPwdSms", resetPwdSms);
        intent.putExtra("HasPwdType", getIntent().getBooleanExtra("HasPwdType", false));
        startActivity(intent);
    }

    @Override
    public void showToast(String code, String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showInfo(String errorCode, String errorMessage) {
        // Handles errors the same way as showError.
        if ("err02003".equals(errorCode)) {
            binding.setVerified(true);
        }
        binding.setPhone(errorMessage);
    }
}
