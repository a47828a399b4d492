/*
 * Shows the same car-type fare list as the standard car list with a different layout, and without
 * vehicle images, discount badges or struck-through prices. It keeps the same state:
 * setEstimating(true) clears the coupon and shows a looping animation with a "--.--" placeholder,
 * and setCostInfo stores the estimate list and ends estimating. setDiscount stores the coupon, and
 * each of these three setters redraws every row. Each row looks up its estimate by vehicle type id
 * and shows the price after the float rate, the coupon on the selected row and the member rate.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiCarType;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiExpectCostInfo;
import com.cynevia.zhuanche.customer.GifLayoutBinding2;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class CarListElderlyAdapter extends BaseQuickAdapter<TaxiCarType, BaseViewHolder> {

    private TaxiExpectCostInfo costInfo;
    private boolean estimating;
    /**
     * Coupon amount passed into computeDiscountedPrice during binding; it only reduces the
     * selected row's price.
     */
    private int discount = 0;

    public CarListElderlyAdapter(List<TaxiCarType> data) {

        super(R.layout.item_car_price_elderly, data);
        setHasStableIds(true);
    }

    /**
     * Summing goes through the string form of each float to keep decimal values exact; a null
     * estimate gives 0.
     */
    private float totalCost(TaxiExpectCostInfo costInfo) {

        float totalPrice = 0;
        if (null != costInfo) {

            BigDecimal basePrice = new BigDecimal(String.valueOf(costInfo.getFixedCost()));
            BigDecimal mileagePrice = new BigDecimal(String.valueOf(costInfo.getMileageCost()));
            BigDecimal timePrice = new BigDecimal(String.valueOf(costInfo.getDurationCost()));
            totalPrice = basePrice.add(mileagePrice).add(timePrice).floatValue();
        }
        return totalPrice;
    }

    /**
     * Clearing estimating here lets one redraw swap the placeholders for the fetched prices.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setCostInfo(TaxiExpectCostInfo costInfo) {

        this.estimating = false;
        this.costInfo = costInfo;
        notifyDataSetChanged();
    }

    /**
     * Item ids follow the car type's hashCode so that rows stay stable when stable ids are on.
     */
    @Override
    public long getItemId(int position) {

        return getData().get(position).hashCode();
    }

    public void setEstimating(boolean estimating) {

        if (estimating)
            discount = 0;
        this.estimating = estimating;
        notifyDataSetChanged();
    }

    /**
     * Unlike setDiscount, this does not redraw, so rows keep the old price until the next notify.
     */
    public void resetDiscount() {

        discount = 0;
    }

    public void setDiscount(int discount) {

        this.discount = discount;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, TaxiCarType item) {

        // Registers the price-detail view so the adapter's child click listener receives its taps.
        holder.addOnClickListener(R.id.price_detail);
        GifLayoutBinding2 binding = (GifLayoutBinding2) DataBindingUtil.bind(holder.itemView);
        if (null == binding)
            return;
        // The animation flag follows the row's selection, and visibility follows the adapter-wide
        // estimating state.
        binding.setPlaying(item.isSelected());
        binding.setSubtitle(item.getVehicleTypeName());
        binding.setVisible(estimating);
        if (estimating) {
            binding.setTitle("--.--");
            binding.iconView.setVisibility(View.INVISIBLE);
            ((GifDrawable) binding.gifView.getDrawable()).setLoopCount(1000);
            ((GifDrawable) binding.gifView.getDrawable()).reset();
            ((GifDrawable) binding.gifView.getDrawable()).start();
        } else {

            ((GifDrawable) binding.gifView.getDrawable()).stop();
            if (null != costInfo && null != costInfo.getOrderEstimatePriceList()) {
                // The placeholder is set before the search, so a row with no matching estimate
                // shows "--.--" rather than a recycled row's price.
                binding.setTitle("--.--");
                binding.iconView.setVisibility(View.INVISIBLE);
                for (TaxiExpectCostInfo costInfo : costInfo.getOrderEstimatePriceList()) {

                    if (TextUtils.equals(costInfo.getVehicleTypeId(), item.getVehicleTypeId())) {

                        // The coupon field is passed in explicitly, and computeDiscountedPrice
                        // still applies it only if this car type is selected.
                        binding.setTitle(DateTimeUtils.formatTwoDecimalsFloat(computeDiscountedPrice(costInfo,
                                item, discount)));
                        binding.iconView.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
                        break;
                    }
                }
            } else {
                ((GifDrawable) binding.gifView.getDrawable()).stop();
                binding.setTitle("--.--");
                binding.iconView.setVisibility(View.INVISIBLE);
            }
        }
        binding.executePendingBindings();
    }

    /**
     * Public so that callers can price any row with a coupon of their choice. Example: a float
     * price of 30, a coupon of 40 and a member rate of 0 give 0, because the result is clamped at
     * 0 and a rate outside (0, 1) is ignored.
     */
    public float computeDiscountedPrice(TaxiExpectCostInfo costInfo, TaxiCarType
            type, int discount) {

        BigDecimal totalPrice = new BigDecimal(String.valueOf(computeFloatPrice(costInfo)));
        BigDecimal couponAmount = new BigDecimal(String.valueOf(type.isSelected() ? discount : 0));
        BigDecimal memberDiscount = new BigDecimal(String.valueOf(costInfo.getMemberDiscountRate()));
        if (couponAmount.floatValue() > 0) {
            totalPrice = totalPrice.subtract(couponAmount);
            if (totalPrice.floatValue() < 0)
                totalPrice = new BigDecimal("0");
        }
        if (memberDiscount.floatValue() > 0 && memberDiscount.floatValue() < 1)
            return totalPrice.multiply(memberDiscount).setScale(2, RoundingMode.HALF_UP).floatValue();
        return totalPrice.floatValue();
    }

    public float computeFloatPrice(TaxiExpectCostInfo costInfo) {

        BigDecimal base = new BigDecimal(String.valueOf(totalCost(costInfo)));
        BigDecimal floatRate = new BigDecimal(String.valueOf(costInfo.getFloatRate()));
        // Rates below 0 or exactly 1 mean no float, and the summed total is returned unchanged.
        if (floatRate.floatValue() < 0 || floatRate.floatValue() == 1)
            return base.floatValue();
        // The swing is the distance of the rate from 1 applied to the total. Example: a total of
        // 60 at rate 0.75 gives a swing of 15.00, so the price is 45 unless getMaxFloatPrice is
        // lower than 15.
        BigDecimal floatingPrice = base.multiply(new BigDecimal("1").subtract(floatRate).abs()).setScale(2, RoundingMode.HALF_UP);
        if (floatingPrice.floatValue() > costInfo.getMaxFloatPrice())
            floatingPrice = new BigDecimal(String.valueOf(costInfo.getMaxFloatPrice()));
        return floatRate.floatValue() > 1 ? base.add(floatingPrice).floatValue() : base.subtract(floatingPrice).floatValue();
    }
}
