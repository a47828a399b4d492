/*
 * Member center screen that inflates its layout and sets up the toolbar with a back button and an
 * upgrade strategy label on the right. initData reads the MemberType extra that PersonalActivity
 * sends and then calls initViews; the presenter setup, initViews and the list item click handler
 * have empty bodies.
 */
package com.cynevia.zhuanche.customer.ui.personal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevia.zhuanche.customer.MemberTypeBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;

public class MemberCenterActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private MemberTypeBinding binding;

    @Override
    public void initData(Bundle savedInstanceState) {
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_member_center);

        this.binding.toolbar.setActivity(this);
        this.binding.toolbar.setTitle(getString(R.string.str_member_center));
        this.binding.toolbar.setRightText(getString(R.string.str_strategy_upgrade));
        this.binding.toolbar.setShowBack(true);

        getIntent().getStringExtra("MemberType");

        initViews();
    }

    @Override
    public void initPresenter() {

    }

    public void initViews() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
