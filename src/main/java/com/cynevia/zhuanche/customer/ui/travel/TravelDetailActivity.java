/*
 * Shows more details of an order handed over in the intent: order number, vehicle types,
 * addresses, mileage, duration and several timestamps. initData sets up the title bar, reads the
 * order and calls bindOrderInfo once; nothing is fetched or refreshed afterwards. Each optional
 * value is either formatted or set to null on the binding. The begin-service time is the
 * exception: when it is missing, serveContent is hidden instead.
 */
package com.cynevia.zhuanche.customer.ui.travel;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cynevia.zhuanche.customer.ActivityTravelDetailBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;

import java.util.List;

public class TravelDetailActivity extends BaseActivity {

    private ActivityTravelDetailBinding binding;
    private TaxiOrderInfo orderInfo;

    private void bindOrderInfo() {
        binding.setOrderNo(orderInfo.getOrderNo());

        List<TaxiOrderInfo> placeInfoList = orderInfo.getOrderPlaceVehicles();
        StringBuilder builder = new StringBuilder();
        // Each vehicle type name is followed by a space, so "A" and "B" give "A B " with a
        // trailing space; a null list gives an empty string.
        if (placeInfoList != null) {
            for (TaxiOrderInfo info : placeInfoList) {
                builder.append(info.getVehicleTypeName()).append(" ");
            }
        }
        binding.setDate(builder.toString());

        String beginAddress = orderInfo.getOrderBeginAddress();
        String beginAddressDetail = orderInfo.getOrderBeginAddressDetail();
        String endAddress = orderInfo.getOrderEndAddress();
        String endAddressDetail = orderInfo.getOrderEndAddressDetail();
        // The four address values go, in order, into the binding variables remark, time, carModel
        // and driverName.
        binding.setRemark(beginAddress);
        binding.setTime(beginAddressDetail);
        binding.setCarModel(endAddress);
        binding.setDriverName(endAddressDetail);

        // Positive mileage is formatted by formatTwoDecimalsFloat with "公里" appended; zero or
        // negative mileage gives null.
        if (orderInfo.getOrderServiceMileage() > 0) {
            binding.setFee(DateTimeUtils.formatTwoDecimalsFloat(orderInfo.getOrderServiceMileage()) + "公里");
        } else {
            binding.setFee(null);
        }
        if (orderInfo.getOrderServiceDuration() > 0) {
            String duration = formatDuration(orderInfo.getOrderServiceDuration());
            binding.setPhone(duration);
        } else {
            binding.setPhone(null);
        }
        if (!TextUtils.isEmpty(orderInfo.getOrderCreateTime())) {
            binding.setPickupAddress(DateTimeUtils.toChineseDateTimeMinute(orderInfo.getOrderCreateTime()));
        } else {
            binding.setPickupAddress(null);
        }
        // With no begin-service time, setDestination is never called and the serveContent block is
        // hidden.
        if (TextUtils.isEmpty(orderInfo.getDriverBeginServiceTime())) {
            binding.serveContent.setVisibility(View.GONE);
        } else {
            binding.setDestination(
                    DateTimeUtils.toChineseDateTimeMinute(orderInfo.getDriverBeginServiceTime()));
        }
        if (!TextUtils.isEmpty(orderInfo.getOrderCostCreateTime())) {
            binding.setStatusText(DateTimeUtils.toChineseDateTimeMinute(orderInfo.getOrderCostCreateTime()));
        } else {
            binding.setStatusText(null);
        }
        if (!TextUtils.isEmpty(orderInfo.getUseVehicleTime())) {
            binding.setPlateNumber(DateTimeUtils.toChineseDateTimeMinute(orderInfo.getUseVehicleTime()));
        } else {
            binding.setPlateNumber(null);
        }
    }

    /**
     * Only values above 60 are split into hours and a remainder: 125 gives "2小时5分钟", 120 gives
     * "2小时0分钟", and 60 stays "60分钟".
     */
    private String formatDuration(int duration) {
        if (duration > 60) {
            return duration / 60 + "小时" + duration % 60 + "分钟";
        }
        return duration + "分钟";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_travel_detail);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle("更多");
        binding.titleBar.setRightText("");
        binding.titleBar.setShowBack(true);

        // bindOrderInfo dereferences this, so the extra must be present.
        orderInfo = getIntent().getParcelableExtra("OrderInfo");

        bindOrderInfo();
    }

    @Override
    public void initPresenter() {
    }
}
