/*
 * Confirmation screen opened for an already verified user, driven by RelationPresenter with this
 * activity as its PlainView. initPresenter builds the presenter, and initData inflates the layout,
 * sets up the title bar with a back button and blank right text, then calls presenter.onStart.
 */
package com.cynevia.zhuanche.customer.ui.personal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.cynevia.zhuanche.customer.CertifySuccessActivityBinding;
import com.cynevia.zhuanche.customer.PlainView;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.RelationPresenter;

public class CertifySuccessActivity extends BaseActivity<RelationPresenter> implements PlainView {

    private CertifySuccessActivityBinding binding;

    @Override
    public void initPresenter() {
        presenter = new RelationPresenter(this);
    }

    public void attachPresenter() {

    }

    public void detachPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_certify_success);
        this.binding.setActivity(this);

        this.binding.titleBar.setActivity(this);
        this.binding.titleBar.setTitle(getString(R.string.str_user_verified));
        this.binding.titleBar.setRightText("");
        this.binding.titleBar.setShowBack(true);

        // Called last, once the layout and title bar are bound.
        this.presenter.onStart();
    }
}
