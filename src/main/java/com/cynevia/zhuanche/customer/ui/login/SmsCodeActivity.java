/*
 * Finishes a phone login with an SMS code. initData reads the phone and flags from extras and
 * shows the send status. It either starts the 60-second resend countdown or shows a message handed
 * over by the previous screen. When the code view reports complete input, loginWithSmsCode adds
 * the last known location and calls presenter.registerCustomer. The presenter answers through the
 * CustomerView2 callbacks. showCustomerInfo saves the customer and sets loginDone, and showPhone
 * then opens SetPwdActivity or MainActivity. Resends go through presenter.login and voice codes
 * through presenter.verifyCode; a successful resend arrives in showMessage, which restarts the
 * countdown.
 */
package com.cynevia.zhuanche.customer.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.cynevia.zhuanche.customer.AppLocation;
import com.cynevia.zhuanche.customer.CustomerView2;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.SmsCodeBinding;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.LoginPresenter;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.util.List;

public class SmsCodeActivity extends BaseActivity<LoginPresenter> implements CustomerView2 {

    private SmsCodeBinding binding;

    /**
     * Read from the "LoginPhone" extra; every presenter request on this screen uses it.
     */
    private String phone;
    /**
     * Read from "HasPwdType", which VerifyActivity sets to true. When true, the user is never
     * routed to SetPwdActivity and the success toast is always shown.
     */
    private boolean hasPwd;
    /**
     * Runs 60 s with a tick every second. On each tick the resend button stays disabled and its
     * label shows the whole seconds left, e.g. 45300 ms shows 45. onFinish re-enables the button.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            // Sets the counting flag once, when 20000 ms or less remain, i.e. after about 40
            // seconds; the getIsCounting check stops it being set again on every tick.
            if (!binding.getIsCounting() && millisUntilFinished <= 20000) {
                binding.setCounting(true);
            }
            binding.tvSendCode.setText(String.format("%ds后重新获取", millisUntilFinished / 1000));
            binding.tvSendCode.setEnabled(false);
            binding.tvSendCode.setTextColor(getResources().getColor(R.color.gray_text_light));
        }

        @Override
        public void onFinish() {
            binding.tvSendCode.setText("重新获取");
            binding.tvSendCode.setEnabled(true);
            binding.tvSendCode.setTextColor(getResources().getColor(R.color.blue_accent));
        }
    };

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    /**
     * Asks the presenter for a new code; the reply comes back through showMessage on success or
     * through showDialog on error.
     */
    public void resendSmsCode() {
        // Ignore repeated taps within 800 ms
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime < 800) {
            return;
        }
        lastClickTime = currentTimeMillis;

        if (!TextUtils.isEmpty(phone)) {
            presenter.login(phone);
            // The status line shows a fetching text until the presenter answers.
            binding.setPhoneNumber("获取验证码中...");
        } else {
            ToastUtils.showToast(this, "手机号码有误");
        }
    }

    /**
     * Only the callback's onCancel requests the voice code via presenter.verifyCode(phone).
     * setDismissOnConfirm(true) closes the dialog on the other button.
     */
    public void showVoiceCodeDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitleText("我们将给您拨打电话，通过语音播报验证码，请注意接听");
        commonDialog.setConfirmText(getString(R.string.str_cancel));
        commonDialog.setContentText(getString(R.string.str_define));
        commonDialog.setDismissOnConfirm(true);
        commonDialog.setCallback(new CommonDialog.EmptyCallback() {
            @Override
            public void onCancel() {
                presenter.verifyCode(phone);
            }
        });
        commonDialog.show();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * The code "err02003" also sets the counting flag. Any non-empty title replaces the status
     * line with the resolved text, and an empty title changes nothing.
     */
    @Override
    public void showDialog(String title, String message) {
        if ("err02003".equals(title)) {
            binding.setCounting(true);
        }
        if (!TextUtils.isEmpty(title)) {
            binding.setPhoneNumber(OrderDisplayHelper.resolveStringResource(this, title, message));
        }
    }

    /**
     * Shows the resolved error and clears the code view so all digits must be entered again; an
     * empty title does nothing.
     */
    @Override
    public void showMessageWithTitle(String title, String msg) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        ToastUtils.showToast(this, OrderDisplayHelper.resolveStringResource(this, title, msg));
        binding.codeView.clear();
    }

    /**
     * showCustomerInfo calls this with the session token, and it is saved through saveLoginPhone.
     * Navigation happens only after loginDone is set. The intent uses the field this.phone, not
     * the parameter. The set-password route also passes the entered code as "ResetPwdSms", which
     * SetPwdActivity sends with the new password.
     */
    @Override
    public void showPhone(String phone) {
        SessionUtils.saveLoginPhone(this, phone);

        if (loginDone) {
            Intent intent = new Intent();
            if (SessionUtils.needsPasswordSetup(this) && !hasPwd) {
                intent.setClass(this, SetPwdActivity.class);
                intent.putExtra("LoginPhone", this.phone);
                intent.putExtra("ResetPwdSms", binding.codeView.getEditContent());
            } else {
                intent.setClass(this, MainActivity.class);
            }
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating the binding after the activity is destroyed.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.codeView.getEditText().setFocusable(true);
        binding.codeView.getEditText().setFocusableInTouchMode(true);
        binding.codeView.getEditText().requestFocus();
        // Focuses the code input at once but shows the keyboard 400 ms later.
        new Handler().postDelayed(() -> AppUtils.showKeyboard(binding.codeView.getEditText()), 400);
    }

    /**
     * On this screen, the presenter's hideLoading call is shown as the voice-code-sent toast.
     */
    @Override
    public void hideLoading() {
        ToastUtils.showToast(this, "语音验证码发送成功");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_code);
        binding.setActivity(this);
        binding.setCounting(false);
        // Login starts automatically when the last digit is entered; no button is involved.
        binding.codeView.setInputCompleteListener(() -> {
            loginWithSmsCode(binding.codeView.getEditContent());
        });

        phone = getIntent().getStringExtra("LoginPhone");
        hasPwd = getIntent().getBooleanExtra("HasPwdType", false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        String strMsg = getIntent().getStringExtra("SmsResultMsg");
        // With no message from the previous screen, the code was just sent: the status shows the
        // phone and the countdown starts. Otherwise the handed-over message is shown and the
        // counting flag is set without starting the timer.
        if (TextUtils.isEmpty(strMsg)) {
            binding.setPhoneNumber("验证码已发送至 " + phone);
            countDownTimer.start();
        } else {
            binding.setPhoneNumber(strMsg);
            binding.setCounting(true);
        }
    }

    @Override
    public void showMessage(String message) {
        // Presenter success for a login or resend request, so the countdown starts again.
        countDownTimer.start();
        binding.setPhoneNumber("验证码已发送至 " + phone);
    }

    /**
     * Timestamp of the last accepted resend tap, used for the 800 ms debounce.
     */
    private long lastClickTime = 0;

    /**
     * Builds a HistoryPositionInfo from AppLocation.lastLocation. Each location field is filled
     * only when its source is present.
     */
    private void loginWithSmsCode(String strCode) {

        BDLocation lastLocation = AppLocation.lastLocation;
        HistoryPositionInfo history = new HistoryPositionInfo();
        if (null != lastLocation) {
            history.setLatitude(lastLocation.getLatitude());
            history.setLongitude(lastLocation.getLongitude());
            String adCode = lastLocation.getAdCode();
            // Reduce the area code to city level by replacing the last two digits with "00"
            if (!TextUtils.isEmpty(adCode) && adCode.length() > 2) {
                // For example, "310115" becomes "310100"; codes of 2 characters or fewer leave the
                // region unset.
                adCode = adCode.substring(0, adCode.length() - 2) + "00";
                history.setRegionCode(adCode);
            }
            List<Poi> poiList = lastLocation.getPoiList();
            // Only the first POI's name is used. The detail falls back to a fixed placeholder when
            // getAddress() is null and otherwise uses getAddrStr().
            if (null != poiList && poiList.size() > 0) {
                Poi poi = poiList.get(0);
                history.setPosition(poi.getName());
                if (null == lastLocation.getAddress()) {
                    history.setPositionDetail("暂无");
                } else {
                    history.setPositionDetail(lastLocation.getAddrStr());
                }
            }
        }
        // Coordinates are sent as integer microdegrees, truncated toward zero: 121.473701 becomes
        // 121473701. This path passes "CLT0001" with the SMS code, where the password path passes
        // "CLT0002" with a hash.
        presenter.registerCustomer(phone, strCode, "CLT0001", AppUtils.getDeviceId(this),
                (int) (history.getLongitude() * 1E6),
                (int) (history.getLatitude() * 1E6),
                history.getPosition(),
                history.getPositionDetail(),
                history.getRegionCode());
    }

    /**
     * Set only in showCustomerInfo after the customer id matches; showPhone navigates only when
     * this is true.
     */
    private boolean loginDone = false;

    @Override
    public void showCustomerInfo(CustomerInfo byCustomer) {
        if (null == byCustomer) {
            ToastUtils.showToast(this, getString(R.string.loginFailed));
        } else {
            if (SessionUtils.matchCustomerId(this, byCustomer.getCustomerId())) {
                SessionUtils.saveCustomerInfo(this, byCustomer);
                if (!SessionUtils.needsPasswordSetup(this) || hasPwd) {
                    ToastUtils.showToast(this, getString(R.string.loginSuccess));
                }
                loginDone = true;
                showPhone(SessionUtils.getToken(this));
            } else {
                ToastUtils.showToast(this, getString(R.string.loginFailed));
            }
        }
    }
}
