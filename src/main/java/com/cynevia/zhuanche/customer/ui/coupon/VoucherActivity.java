/*
 * Voucher entry screen with two targets: openCoupons starts CouponActivity and openTickets starts
 * TicketsActivity. The activity passes itself to the binding through setVoucherActivity.
 */
package com.cynevia.zhuanche.customer.ui.coupon;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ActivityVoucherBinding;
import com.cynevia.zhuanche.customer.ui.account.CouponActivity;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.AppUtils;

public class VoucherActivity extends BaseActivity {

    /**
     * Package-private and assigned in initData; any other use before then sees null.
     */
    ActivityVoucherBinding binding;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(VoucherActivity.this, R.layout.activity_voucher);
        binding.t.setActivity(this);
        binding.t.setTitle("代金券");
        binding.t.setRightText("");
        binding.t.setLoading(true);

        // Exposes this activity to the layout's binding variable.
        binding.setVoucherActivity(this);
    }

    public void openCoupons() {
        AppUtils.startActivity(VoucherActivity.this, CouponActivity.class);
    }

    public void openTickets() {
        AppUtils.startActivity(VoucherActivity.this, TicketsActivity.class);
    }
}
