/*
 * Shows one coupon passed in the "CouponInfo" intent extra: its validity period, plus trimmed
 * descriptions of allowed time sections, weekdays, vehicle types, order types, business types and
 * cities. initData builds the binding and title bar, then showCoupon fills it. Without the extra,
 * only the title bar is filled.
 */
package com.cynevia.zhuanche.customer.ui.coupon;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.ActivityVoucherDetailBinding;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;

import java.util.Date;

public class VoucherDetailActivity extends BaseActivity {

    private ActivityVoucherDetailBinding binding;

    /**
     * Puts the whole coupon on the binding, then sets each derived text only when its source is
     * present.
     */
    private void showCoupon() {
        CouponInfo couponInfo = getIntent().getParcelableExtra("CouponInfo");
        if (couponInfo == null) {
            return;
        }
        binding.setCoupon(couponInfo);

        Date startTime = DateTimeUtils.parseDateTime(couponInfo.getCouponEffectiveTimeBegin());
        Date endTime = DateTimeUtils.parseDateTime(couponInfo.getCouponEffectiveTimeEnd());
        // Spans of more than 100 years by calendar year show "长期有效". For example, a 150-year span
        // shows that text, while a one-year span shows both ends. getYear offsets both values
        // equally, so the difference is unaffected.
        if (endTime.getYear() - startTime.getYear() > 100) {
            binding.setValidity("长期有效");
        } else {
            // Both ends are formatted to the minute and joined with " -\n- ", which puts them on
            // separate lines.
            binding.setValidity(DateTimeUtils.toChineseDateTimeMinute(couponInfo.getCouponEffectiveTimeBegin()) +
                    " -\n- " + DateTimeUtils.toChineseDateTimeMinute(couponInfo.getCouponEffectiveTimeEnd()));
        }

        // A null description leaves its binding variable untouched; any other is trimmed of
        // surrounding whitespace before it is set.
        String usedDayTime = couponInfo.getCouponUsedDayTimeSectionDesc();
        if (usedDayTime != null) {
            binding.setTitle(usedDayTime.trim());
        }

        String usedWeek = couponInfo.getCouponUsedWeekSectionDesc();
        if (usedWeek != null) {
            binding.setRemark(usedWeek.trim());
        }

        String usedVehicleTypes = couponInfo.getCouponUsedVehicleTypeNames();
        if (usedVehicleTypes != null) {
            binding.setStatus(usedVehicleTypes.trim());
        }

        String usedOrderTypes = couponInfo.getCouponUsedOrderTypeNames();
        if (usedOrderTypes != null) {
            binding.setPhone(usedOrderTypes.trim());
        }

        String usedOrderBusinessType = couponInfo.getCouponUsedOrderBusinessTypeNames();
        if (usedOrderBusinessType != null) {
            binding.setNote(usedOrderBusinessType.trim());
        }

        String usedCities = couponInfo.getCouponUsedCityNames();
        // Unlike the fields above, an empty string is skipped too, and the value is set without
        // trimming.
        if (!TextUtils.isEmpty(usedCities)) {
            binding.setContact(usedCities);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The binding must exist before showCoupon reads it.
        binding = DataBindingUtil.setContentView(VoucherDetailActivity.this, R.layout.activity_voucher_detail);
        binding.mTitleBar.setActivity(this);
        binding.mTitleBar.setTitle("代金券详情");
        binding.mTitleBar.setRightText("");
        binding.mTitleBar.setLoading(true);

        showCoupon();
    }

    @Override
    public void initPresenter() {

    }
}
