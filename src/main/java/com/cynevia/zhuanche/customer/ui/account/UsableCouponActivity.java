/*
 * Lets the user pick one voucher from a list passed in by the caller and returns the choice with
 * result code 6. The list arrives as a parcelable ArrayList under CouponList inside the Bundle
 * extra. The title bar's right button returns a no-voucher choice instead.
 */
package com.cynevia.zhuanche.customer.ui.account;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.CouponListBindingBase;
import com.cynevia.zhuanche.customer.ui.adapter.CouponAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;

import java.util.ArrayList;

public class UsableCouponActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private CouponListBindingBase binding;
    private CouponAdapter adapter;

    private void showCoupons() {
        adapter = new CouponAdapter(false);
        Bundle args = getIntent().getBundleExtra("Bundle");
        // The list is shown exactly as the caller passed it; this screen makes no request of its
        // own.
        ArrayList<CouponInfo> coupons = args.getParcelableArrayList("CouponList");
        adapter.setNewData(coupons);
        binding.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns the picked voucher's id, name and denomination so the caller can apply it.
        CouponInfo couponInfo = this.adapter.getData().get(position);
        Intent data = new Intent();
        data.putExtra("CouponId", couponInfo.getCustomerCouponId());
        data.putExtra("CouponName", couponInfo.getCouponName());
        data.putExtra("CouponMoney", couponInfo.getCouponDenomination());
        setResult(6, data);
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_usable_coupon);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle("选择代金券");
        binding.titleBar.setRightText("不使用券");
        binding.titleBar.rightText.setTextColor(getResources().getColor(R.color.gray_light));
        binding.titleBar.rightText.setTextSize(14f);
        binding.titleBar.setShowBack(true);
        binding.titleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same result code as a real pick, so the caller tells the two apart by
                // the empty CouponId and the 0 amount.
                Intent data = new Intent();
                data.putExtra("CouponId", "");
                data.putExtra("CouponName", "未使用");
                data.putExtra("CouponMoney", 0f);
                setResult(6, data);
                finish();
            }
        });
        showCoupons();
    }

    @Override
    public void initPresenter() {

    }
}
