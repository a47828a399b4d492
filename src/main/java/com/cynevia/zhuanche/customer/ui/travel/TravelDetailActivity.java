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

/**
 * Read-only trip details for the order passed as "OrderInfo". Empty or zero fields are bound as
 * null, except the service start time, whose row is hidden.
 */
public class TravelDetailActivity extends BaseActivity {

    private ActivityTravelDetailBinding v;
    private TaxiOrderInfo w;

    private void attachPresenter() {
        v.setOrderNo(w.getOrderNo());

        List<TaxiOrderInfo> placeInfoList = w.getOrderPlaceVehicles();
        StringBuilder builder = new StringBuilder();
        if (placeInfoList != null) {
            for (TaxiOrderInfo info : placeInfoList) {
                // Each name gets a trailing space, so two types give "A B ". No list gives an
                // empty string.
                builder.append(info.getVehicleTypeName()).append(" ");
            }
        }
        v.setDate(builder.toString());

        String beginAddress = w.getOrderBeginAddress();
        String beginAddressDetail = w.getOrderBeginAddressDetail();
        String endAddress = w.getOrderEndAddress();
        String endAddressDetail = w.getOrderEndAddressDetail();
        v.setRemark(beginAddress);
        v.setTime(beginAddressDetail);
        v.setCarModel(endAddress);
        v.setDriverName(endAddressDetail);

        // Only a positive mileage is shown. Zero or less binds null.
        if (w.getOrderServiceMileage() > 0) {
            v.setFee(DateTimeUtils.formatTwoDecimalsFloat(w.getOrderServiceMileage()) + "公里");
        } else {
            v.setFee(null);
        }
        if (w.getOrderServiceDuration() > 0) {
            String duration = formatDuration(w.getOrderServiceDuration());
            v.setPhone(duration);
        } else {
            v.setPhone(null);
        }
        if (!TextUtils.isEmpty(w.getOrderCreateTime())) {
            v.setPickupAddress(DateTimeUtils.toChineseDateTimeMinute(w.getOrderCreateTime()));
        } else {
            v.setPickupAddress(null);
        }
        // No service start time hides the whole row instead of binding null.
        if (TextUtils.isEmpty(w.getDriverBeginServiceTime())) {
            v.serveContent.setVisibility(View.GONE);
        } else {
            v.setDestination(
                    DateTimeUtils.toChineseDateTimeMinute(w.getDriverBeginServiceTime()));
        }
        if (!TextUtils.isEmpty(w.getOrderCostCreateTime())) {
            v.setStatusText(DateTimeUtils.toChineseDateTimeMinute(w.getOrderCostCreateTime()));
        } else {
            v.setStatusText(null);
        }
        if (!TextUtils.isEmpty(w.getUseVehicleTime())) {
            v.setPlateNumber(DateTimeUtils.toChineseDateTimeMinute(w.getUseVehicleTime()));
        } else {
            v.setPlateNumber(null);
        }
    }

    /**
     * Minutes to text. Above 60 it splits into hours and minutes, e.g. 125 gives "2小时5分钟". Exactly
     * 60 stays "60分钟".
     */
    private String formatDuration(int duration) {
        if (duration > 60) {
            return duration / 60 + "小时" + duration % 60 + "分钟";
        }
        return duration + "分钟";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        v = DataBindingUtil.setContentView(this, R.layout.activity_travel_detail);
        v.titleBar.setActivity(this);
        v.titleBar.setTitle("更多");
        v.titleBar.setRightText("");
        v.titleBar.setShowBack(Boolean.valueOf(true));

        // attachPresenter dereferences this, so the extra must be present.
        w = getIntent().getParcelableExtra("OrderInfo");

        attachPresenter();
    }

    @Override
    public void initPresenter() {
    }
}
