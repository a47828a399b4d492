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

/**
 * Shows one coupon, passed in as the "CouponInfo" Parcelable extra.
 */
public class VoucherDetailActivity extends BaseActivity {

    private ActivityVoucherDetailBinding binding;

    /**
     * Without the extra, the screen keeps its layout defaults.
     */
    private void attachPresenter() {
        CouponInfo couponInfo = getIntent().getParcelableExtra("CouponInfo");
        if (couponInfo == null) {
            return;
        }
        binding.setCouponInfo(couponInfo);

        Date startTime = DateTimeUtils.parseDateTime(couponInfo.getCouponEffectiveTimeBegin());
        Date endTime = DateTimeUtils.parseDateTime(couponInfo.getCouponEffectiveTimeEnd());
        // A validity span of more than 100 years is shown as long-term validity instead of a date
        // range.
        if (endTime.getYear() - startTime.getYear() > 100) {
            binding.setEffectiveTime("长期有效");
        } else {
            binding.setEffectiveTime(DateTimeUtils.toChineseDateTimeMinute(couponInfo.getCouponEffectiveTimeBegin()) +
                    " -\n- " + DateTimeUtils.toChineseDateTimeMinute(couponInfo.getCouponEffectiveTimeEnd()));
        }

        // Null fields are skipped and the layout defaults stay. Non-null text is trimmed.
        String usedDayTime = couponInfo.getCouponUsedDayTimeSectionDesc();
        if (usedDayTime != null) {
            binding.setUsedDayTime(usedDayTime.trim());
        }

        String usedWeek = couponInfo.getCouponUsedWeekSectionDesc();
        if (usedWeek != null) {
            binding.setUsedWeek(usedWeek.trim());
        }

        String usedVehicleTypes = couponInfo.getCouponUsedVehicleTypeNames();
        if (usedVehicleTypes != null) {
            binding.setUsedVehicleTypes(usedVehicleTypes.trim());
        }

        String usedOrderTypes = couponInfo.getCouponUsedOrderTypeNames();
        if (usedOrderTypes != null) {
            binding.setUsedOrderTypes(usedOrderTypes.trim());
        }

        String usedOrderBusinessType = couponInfo.getCouponUsedOrderBusinessTypeNames();
        if (usedOrderBusinessType != null) {
            binding.setUsedOrderBusinessTypes(usedOrderBusinessType.trim());
        }

        String usedCities = couponInfo.getCouponUsedCityNames();
        // Cities are set only when non-empty, and unlike the fields above they are not trimmed.
        if (!TextUtils.isEmpty(usedCities)) {
            binding.setUsedCities(usedCities);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The binding must exist before attachPresenter reads it.
        binding = DataBindingUtil.setContentView(VoucherDetailActivity.this, R.layout.activity_voucher_detail);
        binding.includedBar.setActivity(this);
        binding.includedBar.setTitle("代金券详情");
        binding.includedBar.setHint("");
        binding.includedBar.setLoading(true);

        attachPresenter();
    }

    @Override
    public void initPresenter() {

    }
}
