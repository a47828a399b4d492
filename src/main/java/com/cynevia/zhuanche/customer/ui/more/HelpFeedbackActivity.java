/*
 * Help menu with two entries: openCommonQuestions shows a fixed common-questions web page in
 * WebViewActivity, and openFeedback opens FeedbackActivity. Both methods are public so the layout
 * can call them through the activity passed to binding.setActivity.
 */
package com.cynevia.zhuanche.customer.ui.more;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.cynevia.zhuanche.customer.ActivityHelpFeedbackBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;

public class HelpFeedbackActivity extends BaseActivity {

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActivityHelpFeedbackBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_help_feedback);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_help));
        binding.titleBar.setRightText("");
        binding.titleBar.setShowBack(true);

        binding.setActivity(this);
    }

    public void openCommonQuestions() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // WebViewActivity receives the page title and address through the WebTitle and WebUrl
        // extras.
        intent.putExtra("WebTitle", getString(R.string.str_common_question));
        intent.putExtra("WebUrl", "https://static.example/customer/problem.html");
        startActivity(intent);
    }

    public void openFeedback() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }
}
