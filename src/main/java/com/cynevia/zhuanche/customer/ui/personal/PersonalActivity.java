/*
 * Personal center screen showing the signed-in customer's masked phone, member type and
 * verification state from the saved session. customerInfo is read once in initData and gates the
 * profile, certification and member center actions, each doing nothing while it is null.
 * needsRefresh starts true and is set again before opening the profile editor or the unverified
 * certification screen, so onResume calls refreshData on the next return and then clears the flag.
 * Logout goes through a confirmation dialog and returns to MainActivity.
 */
package com.cynevia.zhuanche.customer.ui.personal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.PersonalBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

public class PersonalActivity extends BaseActivity implements View.OnClickListener {

    private PersonalBinding binding;

    /**
     * Starts true so the first onResume refreshes.
     */
    private boolean needsRefresh = true;
    private CustomerInfo customerInfo;

    private void bindCustomerInfo(CustomerInfo customerInfo) {
        // The masked phone number serves as the display name.
        String name = DateTimeUtils.maskPhoneNumber(customerInfo.getCustomerPhone());
        this.binding.setName(name);
        this.binding.setTitle(customerInfo.getCustomerMemberTypeName());
        // Only the verified case changes the label; otherwise the layout's default text and icons
        // remain.
        if (customerInfo.isVerification()) {
            this.binding.label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hook_green, 0, R.drawable.ic_go, 0);
            this.binding.label.setText(getString(R.string.str_verified));
        }
    }

    @Override
    public void initPresenter() {

    }

    public void openCertification() {
        if (this.customerInfo == null) {
            return;
        }

        // Verified users see the success screen; others go to certification with a refresh queued
        // for their return.
        if (this.customerInfo.isVerification()) {
            startActivity(new Intent(this, CertifySuccessActivity.class));
        } else {
            this.needsRefresh = true;
            startActivity(new Intent(this, CertifyActivity.class));
        }
    }

    public void showLogoutDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleText("注销登录？");
        dialog.setConfirmText(getString(R.string.str_define));
        dialog.setContentText(getString(R.string.str_cancel));
        dialog.setCallback(new CommonDialog.EmptyCallback() {
            @Override
            public void onConfirm() {
                // Only a successful SessionUtils.logout leaves the screen: MainActivity opens with
                // ShowLoginNote false and this activity finishes.
                boolean logged = SessionUtils.logout(getApplicationContext());
                if (logged) {
                    Intent intent = new Intent(PersonalActivity.this, MainActivity.class);
                    intent.putExtra("ShowLoginNote", false);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast(getApplicationContext(), "注销登录失败");
                }
            }
        });
        dialog.show();
    }

    public void openMemberCenter() {
        if (this.customerInfo != null) {
            Intent intent = new Intent(this, MemberCenterActivity.class);
            intent.putExtra("MemberType", this.customerInfo.getCustomerMemberTypeName());
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // The click comes from the right toolbar text, and profile data opens only when customer
        // info has loaded.
        if (this.customerInfo != null) {
            this.needsRefresh = true;
            startActivity(new Intent(this, PersonalDataActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (this.needsRefresh) {
            refreshData();
            // Cleared after refreshing, so later resumes skip refreshData until an action sets the
            // flag again.
            this.needsRefresh = false;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_personal);
        this.binding.setActivity(this);

        this.binding.toolbar.setActivity(this);
        this.binding.toolbar.setTitle(getString(R.string.personalCenter));
        this.binding.toolbar.setRightText(getString(R.string.editData));
        this.binding.toolbar.rightText.setOnClickListener(this);
        this.binding.toolbar.setShowBack(true);

        this.customerInfo = SessionUtils.getCustomerInfo(this);
        // Without saved customer info, the bindings stay empty and every gated action does
        // nothing.
        if (this.customerInfo == null) {
            return;
        }

        bindCustomerInfo(this.customerInfo);
    }

    private void refreshData() {
    }
}
