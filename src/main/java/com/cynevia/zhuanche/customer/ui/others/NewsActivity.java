/*
 * Shows the message screen shell: the layout is inflated through data binding, and its title bar
 * gets a title from a string resource and a fixed right-side label; initPresenter is empty, so
 * nothing is loaded or wired here.
 */
package com.cynevia.zhuanche.customer.ui.others;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.cynevia.zhuanche.customer.NewsBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;

public class NewsActivity extends BaseActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        NewsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_news);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_mine_message));
        binding.titleBar.setRightText("全部已读");
        binding.titleBar.setShowRight(true);
    }

    @Override
    public void initPresenter() {

    }
}
