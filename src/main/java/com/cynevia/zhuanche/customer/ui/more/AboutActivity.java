/*
 * Shows the about screen. initData inflates the bound layout, sets up the title bar with a back
 * button and empty right text, and registers this activity as the layout's handler. The other
 * public methods are click targets reached through that handler: one dials the company phone
 * through AppUtils, and the rest open WebViewActivity with a page title and address passed as the
 * "WebTitle" and "WebUrl" extras.
 */
package com.cynevia.zhuanche.customer.ui.more;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.cynevia.zhuanche.customer.ActivityAboutBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;
import com.cynevia.zhuanche.customer.utils.AppUtils;

/**
 * 关于我们页面
 */
public class AboutActivity extends BaseActivity {
    private ActivityAboutBinding binding;


    /**
     * 拨打公司电话
     */
    public void callCompanyPhone() {
        AppUtils.dialPhone(this, getString(R.string.str_phone_company));
    }

    /**
     * 打开用户条款
     */
    public void openUserTerms() {
        Intent intent = new Intent(AboutActivity.this, WebViewActivity.class);
        intent.putExtra("WebTitle", "快捷约车用户条款");
        intent.putExtra("WebUrl", "https://static.example/static_page/customer/userItem.html");
        startActivity(intent);
    }

    /**
     * 打开隐私政策
     */
    public void openPrivacyPolicy() {
        Intent intent = new Intent(AboutActivity.this, WebViewActivity.class);
        intent.putExtra("WebTitle", "快捷约车隐私政策");
        intent.putExtra("WebUrl", "https://static.example/static_page/customer/privacyPolicy.html");
        startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The binding must exist before the title bar, handler and version are set, so this stays
        // first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_about_us));
        binding.titleBar.setRightText("");

        binding.titleBar.setShowBack(true);
        binding.setHandler(this);
        // The version text joins the app name and the version name with one space between them.
        binding.setVersion(getString(R.string.app_name) + " " + AppUtils.getVersionName(this));
    }

    /**
     * 打开官网
     */
    public void openOfficialWebsite() {
        Intent intent = new Intent(AboutActivity.this, WebViewActivity.class);
        intent.putExtra("WebTitle", getString(R.string.app_name));
        intent.putExtra("WebUrl", "http://" + getString(R.string.str_website_official));
        startActivity(intent);
    }
}
