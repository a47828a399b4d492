/*
 * Signs a phone number in with a password, with a switch to SMS-code login. initData reads the
 * phone from "LoginPhone" and disables the login button; onTextChanged enables it once 6
 * characters are entered. loginWithPassword hashes the password, adds the last known location and
 * calls presenter.registerCustomer. It then disables the button until the presenter answers
 * through showCustomerInfo or showMessageWithTitle. requestSmsCodeLogin calls presenter.login, and
 * both its success (showMessage) and the "err02003" error (showDialog) open SmsCodeActivity with
 * HasPwdType set to true.
 */
package com.cynevia.zhuanche.customer.ui.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.cynevia.zhuanche.customer.AppLocation;
import com.cynevia.zhuanche.customer.CustomerView2;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.VerifyActivityBinding;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.LoginPresenter;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.util.List;

public class VerifyActivity extends BaseActivity<LoginPresenter> implements CustomerView2 {

    private VerifyActivityBinding binding;

    /**
     * Read from the "LoginPhone" extra in initData; both login paths refuse to send when it is
     * empty.
     */
    private String phone;

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    /**
     * Requests an SMS code for the phone; the presenter's answer arrives in showMessage or
     * showDialog.
     */
    public void requestSmsCodeLogin() {
        if (!TextUtils.isEmpty(phone)) {
            presenter.login(phone);
        } else {
            ToastUtils.showToast(this, "手机号码有误");
        }
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showDialog(String title, String message) {
        // For "err02003" the resolved text is passed as "SmsResultMsg", so SmsCodeActivity shows
        // it instead of starting its countdown. This activity is not finished, so Back returns
        // here.
        if ("err02003".equals(title)) {
            Intent intent = new Intent(VerifyActivity.this, SmsCodeActivity.class);
            intent.putExtra("LoginPhone", phone);
            intent.putExtra("HasPwdType", true);
            intent.putExtra("SmsResultMsg", OrderDisplayHelper.resolveStringResource(this, title, message));
            startActivity(intent);
        } else if (!TextUtils.isEmpty(title)) {
            ToastUtils.showToast(this, OrderDisplayHelper.resolveStringResource(this, title, message));
        }
    }

    @Override
    public void showMessageWithTitle(String title, String msg) {
        // The button is re-enabled before the title check, so a retry is possible even when no
        // message is shown.
        binding.setEnabled(true);
        if (!TextUtils.isEmpty(title)) {
            ToastUtils.showToast(this,
                    OrderDisplayHelper.resolveStringResource(this, title, msg));
        }
    }

    /**
     * Saves the value it receives, which is the session token when called from showCustomerInfo,
     * and opens MainActivity only once loginDone is set. This screen has no set-password route.
     */
    @Override
    public void showPhone(String phone) {
        SessionUtils.saveLoginPhone(this, phone);

        if (loginDone) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Timestamp of the last accepted login tap, used for the 800 ms debounce.
     */
    private long lastClickTime = 0;

    public void loginWithPassword(String strPassword) {
        // Ignore repeated taps within 800 ms
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime < 800) {
            return;
        }
        lastClickTime = currentTimeMillis;
        // With an empty password or phone nothing is sent and the button state is left as it is.
        if (!TextUtils.isEmpty(strPassword) && !TextUtils.isEmpty(phone)) {
            String md5Password = DateTimeUtils.md5Hex(strPassword);
            // If the hash is empty the request is skipped and the button stays enabled.
            if (TextUtils.isEmpty(md5Password)) {
                ToastUtils.showToast(this, "请重新输入密码");
                return;
            }
            BDLocation lastLocation = AppLocation.lastLocation;
            HistoryPositionInfo history = new HistoryPositionInfo();
            if (null != lastLocation) {
                history.setLatitude(lastLocation.getLatitude());
                history.setLongitude(lastLocation.getLongitude());
                String adCode = lastLocation.getAdCode();
                // Reduce the area code to city level by replacing the last two digits with "00"
                if (!TextUtils.isEmpty(adCode) && adCode.length() > 2) {
                    // For example, "440305" becomes "440300"; shorter codes leave the region
                    // unset.
                    adCode = adCode.substring(0, adCode.length() - 2) + "00";
                    history.setRegionCode(adCode);
                }
                List<Poi> poiList = lastLocation.getPoiList();
                // Only the first POI's name is used. The detail falls back to a fixed placeholder
                // when getAddress() is null.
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
            // Sends the hash with "CLT0002" and coordinates as truncated microdegrees, e.g.
            // 22.543096 becomes 22543096.
            presenter.registerCustomer(phone, md5Password, "CLT0002", AppUtils.getDeviceId(this),
                    (int) (history.getLongitude() * 1E6),
                    (int) (history.getLatitude() * 1E6),
                    history.getPosition(),
                    history.getPositionDetail(),
                    history.getRegionCode());
            // Disabled after sending. showMessageWithTitle and the failure branches of
            // showCustomerInfo re-enable it; on success the activity finishes.
            binding.setEnabled(false);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify);
        binding.setActivity(this);
        // Stays disabled until onTextChanged sees at least 6 characters.
        binding.setEnabled(false);

        phone = getIntent().getStringExtra("LoginPhone");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void showMessage(String message) {
        // The code was sent successfully, so no "SmsResultMsg" is passed and SmsCodeActivity
        // starts its own countdown.
        Intent intent = new Intent(VerifyActivity.this, SmsCodeActivity.class);
        intent.putExtra("LoginPhone", phone);
        intent.putExtra("HasPwdType", true);
        startActivity(intent);
    }

    /**
     * Only the length counts here, unlike SetPwdActivity: 5 characters keep the button disabled
     * and 6 of any kind enable it.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() < 6) {
            binding.setEnabled(false);
        } else {
            binding.setEnabled(true);
        }
    }

    /**
     * Set only after a matching customer is saved; showPhone checks it before navigating.
     */
    private boolean loginDone = false;

    @Override
    public void showCustomerInfo(CustomerInfo byCustomer) {

        // Both failure branches re-enable the button for another try. On success the customer is
        // saved and loginDone is set before showPhone is called with the session token.
        if (null == byCustomer) {
            ToastUtils.showToast(this, getString(R.string.loginFailed));
            binding.setEnabled(true);
        } else {
            if (SessionUtils.matchCustomerId(this, byCustomer.getCustomerId())) {
                SessionUtils.saveCustomerInfo(this, byCustomer);
                ToastUtils.showToast(this, getString(R.string.loginSuccess));
                loginDone = true;
                showPhone(SessionUtils.getToken(this));
            } else {
                ToastUtils.showToast(this, getString(R.string.loginFailed));
                binding.setEnabled(true);
            }
        }
    }
}
