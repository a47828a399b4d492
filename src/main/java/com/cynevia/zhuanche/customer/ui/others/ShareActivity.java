/*
 * Shows the share screen: initData inflates the layout and gives the title bar a resource title
 * and an empty right label, and initPresenter does nothing.
 */
package com.cynevia.zhuanche.customer.ui.others;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ShareBinding2;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

public class ShareActivity extends BaseActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        ShareBinding2 binding = DataBindingUtil.setContentView(this, R.layout.activity_share);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_mine_share));
        binding.titleBar.setRightText("");
        binding.titleBar.setShowRight(true);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Only shows a toast with the clicked view's id, e.g. id 42 yields "share--42"; no sharing
     * happens here.
     */
    public void onClick(View v) {
        int id = v.getId();
        ToastUtils.show(this, "share--" + id);
    }
}
