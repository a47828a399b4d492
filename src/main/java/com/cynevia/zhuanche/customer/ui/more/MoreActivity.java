/*
 * Menu screen for the more section. onClick maps the clicked view's id to the address, passenger,
 * account security, help or about screen and starts it.
 */
package com.cynevia.zhuanche.customer.ui.more;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.cynevia.zhuanche.customer.ActivityMoreBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;

public class MoreActivity extends BaseActivity {
    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActivityMoreBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_more);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_mine_more));
        binding.titleBar.setRightText("");
        binding.titleBar.setShowBack(true);
    }

    /**
     * Clicks on views whose ids are not listed are ignored. This menu is not finished, so going
     * back from any target returns here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_address:
                startActivity(new Intent(MoreActivity.this, CommonAddressActivity.class));
                break;
            case R.id.more_passenger:
                startActivity(new Intent(MoreActivity.this, CommonPassengerActivity.class));
                break;
            // This entry opens SafetyActivity, which in turn leads to the emergency contact,
            // authentication and logout screens.
            case R.id.more_account_urgency:
                startActivity(new Intent(MoreActivity.this, SafetyActivity.class));
                break;
            case R.id.more_help:
                startActivity(new Intent(MoreActivity.this, HelpFeedbackActivity.class));
                break;
            case R.id.more_about:
                startActivity(new Intent(MoreActivity.this, AboutActivity.class));
                break;
        }
    }
}
