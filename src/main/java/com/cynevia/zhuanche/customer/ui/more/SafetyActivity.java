/*
 * Account security menu that wires three rows directly in code. Emergency contacts, authentication
 * and logout each start their own activity, and this screen stays on the back stack beneath them.
 */
package com.cynevia.zhuanche.customer.ui.more;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.cynevia.zhuanche.customer.ActivitySafetyBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.login.LogoutActivity;

public class SafetyActivity extends BaseActivity {

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActivitySafetyBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_safety);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_account_security));
        binding.titleBar.setShowBack(true);
        binding.titleBar.setRightText("");

        // Each tap starts a new activity, and none of the three intents carries extras.
        binding.emergencyContactItem.setOnClickListener(v -> startActivity(new Intent(SafetyActivity.this, EmergencyContactActivity.class)));
        binding.authenticationItem.setOnClickListener(v -> startActivity(new Intent(SafetyActivity.this, AuthenticationActivity.class)));
        binding.logoutItem.setOnClickListener(v -> startActivity(new Intent(SafetyActivity.this, LogoutActivity.class)));
    }
}
