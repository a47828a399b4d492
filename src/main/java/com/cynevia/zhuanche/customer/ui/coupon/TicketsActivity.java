/*
 * Screen that lists ride tickets through TicketAdapter using four CouponInfo entries built in
 * code. Its title-bar action "买券" opens PurchaseActivity. initData builds the binding and title
 * bar first, then fills the list.
 */
package com.cynevia.zhuanche.customer.ui.coupon;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.TicketAdapterBinding;
import com.cynevia.zhuanche.customer.ui.adapter.TicketAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketsActivity extends BaseActivity {

    private TicketAdapterBinding binding;

    /**
     * Attaches an empty adapter to the binding, then adds four entries. They differ in
     * denomination (50 or 500) and in whether a limited amount of 100 is set, so rows both with
     * and without that field appear.
     */
    private void showSampleTickets() {
        TicketAdapter adapter = new TicketAdapter(false);
        binding.setAdapter(adapter);

        List<CouponInfo> data = new ArrayList<>();
        CouponInfo couponInfo1 = new CouponInfo();
        couponInfo1.setCouponDenomination(50f);
        couponInfo1.setCouponName("测试券");
        couponInfo1.setCouponEffectiveTimeEnd("2018-11-11");
        data.add(couponInfo1);
        CouponInfo couponInfo2 = new CouponInfo();
        couponInfo2.setCouponDenomination(500f);
        couponInfo2.setCouponName("测试券");
        couponInfo2.setCouponLimitedAmount(100f);
        couponInfo2.setCouponEffectiveTimeEnd("2018-11-11");
        data.add(couponInfo2);
        CouponInfo couponInfo3 = new CouponInfo();
        couponInfo3.setCouponDenomination(50f);
        couponInfo3.setCouponName("测试券");
        couponInfo3.setCouponLimitedAmount(100f);
        couponInfo3.setCouponEffectiveTimeEnd("2018-11-11");
        data.add(couponInfo3);
        CouponInfo couponInfo4 = new CouponInfo();
        couponInfo4.setCouponDenomination(50f);
        couponInfo4.setCouponName("测试券");
        couponInfo4.setCouponEffectiveTimeEnd("2018-11-11");
        data.add(couponInfo4);

        // Entries are added after the adapter is bound, so the list fills through the adapter and
        // the binding is not set again.
        adapter.addData(data);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // binding must be set before showSampleTickets, which uses it.
        binding = DataBindingUtil.setContentView(TicketsActivity.this, R.layout.activity_tickets);
        binding.includedBar.setActivity(this);
        binding.includedBar.setTitle("选择用车券");
        binding.includedBar.setRightText("买券");
        binding.includedBar.setLoading(true);
        // Tapping the right-hand title text opens the purchase screen.
        binding.includedBar.rightText.setOnClickListener(view ->
                AppUtils.startActivity(this, PurchaseActivity.class));

        showSampleTickets();
    }

    @Override
    public void initPresenter() {

    }
}
