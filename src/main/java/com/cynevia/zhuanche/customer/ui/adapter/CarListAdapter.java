/*
 * Lists the car types a rider can choose, each with an estimated fare. The screen calls
 * setEstimating(true), which clears the coupon and makes every row show a looping animation and a
 * "--.--" placeholder. setCostInfo then stores the estimate list and ends estimating, and
 * setDiscount stores a coupon amount; each of these redraws every row. convert matches each row to
 * its estimate by vehicle type id. The fare is the summed cost moved by the float rate, less the
 * coupon on the selected row, then times the member rate.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiCarType;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiExpectCostInfo;
import com.cynevia.zhuanche.customer.GifLayoutBinding;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.GlideImageUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class CarListAdapter extends BaseQuickAdapter<TaxiCarType, BaseViewHolder> {

    /**
     * Holds the latest estimate response; its nested list has one entry per vehicle type.
     */
    private TaxiExpectCostInfo costInfo;
    private boolean estimating;
    /**
     * Coupon amount in whole units. It is subtracted only from the selected row, and
     * setEstimating(true) sets it back to 0.
     */
    private int discount = 0;

    public CarListAdapter(List<TaxiCarType> data) {
        super(R.layout.item_car_price, data);
        setHasStableIds(true);
    }

    /**
     * Adds the fixed, mileage and duration costs. Each float goes through its string form before
     * the BigDecimal is built, so 0.1 stays 0.1 rather than its binary expansion. A null estimate
     * gives 0.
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
     * Ends the estimating state together with storing the result, so the rows switch from the
     * placeholder to prices in the same redraw.
     */
    public void setCostInfo(TaxiExpectCostInfo costInfo) {

        this.estimating = false;
        this.costInfo = costInfo;
        notifyDataSetChanged();
    }

    /**
     * Stable ids come from each car type's hashCode, so equal items keep their id across data
     * changes.
     */
    @Override
    public long getItemId(int position) {

        return getData().get(position).hashCode();
    }

    /**
     * Starting a new estimate drops any coupon that was applied to the old one.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setEstimating(boolean estimating) {

        if (estimating)
            discount = 0;
        this.estimating = estimating;
        notifyDataSetChanged();
    }

    public void setDiscount(int discount) {

        this.discount = discount;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, TaxiCarType item) {
        
        holder.addOnClickListener(R.id.car_price);
        GifLayoutBinding binding = (GifLayoutBinding) DataBindingUtil.bind(holder.itemView);
        if (null == binding)
            return;
        // The tag remembers which car type this image view last showed, so the image is reloaded
        // only when a recycled row gets a different car type.
        Object lastCar = binding.avatarView.getTag(R.id.car);
        binding.avatarView.setTag(R.id.car, item);
        if (null == lastCar || !lastCar.equals(item)) {
            GlideImageUtils.loadImageSimple(mContext, item.getVehicleTypeImage(), binding.avatarView, false);
        }
        // Each binding flag is driven by one field here: loading by the row's selection, and
        // enabled by the adapter-wide estimating state.
        binding.setLoading(item.isSelected());
        binding.setContent(item.getVehicleTypeName());
        binding.setEnabled(estimating);
        // While estimating, the price and badge are hidden and the GIF is rewound and played with
        // a high loop count.
        if (estimating) {
            binding.setName("--.--");
            binding.subtitleView.setVisibility(View.GONE);
            binding.iconView.setVisibility(View.INVISIBLE);
            ((GifDrawable) binding.gifView.getDrawable()).setLoopCount(1000);
            ((GifDrawable) binding.gifView.getDrawable()).reset();
            ((GifDrawable) binding.gifView.getDrawable()).start();
        } else {
            ((GifDrawable) binding.gifView.getDrawable()).stop();
            // Searches the estimate list for the entry whose vehicle type id matches this row, and
            // stops at the first match.
            if (null != costInfo && null != costInfo.getOrderEstimatePriceList()) {
                for (TaxiExpectCostInfo costInfo : costInfo.getOrderEstimatePriceList()) {
                    if (TextUtils.equals(costInfo.getVehicleTypeId(), item.getVehicleTypeId())) {
                        // For this business type, the row shows a hint text and the plain summed
                        // total, with no float rate, coupon or member rate applied.
                        if ("OBT0003".equals(item.getOrderBusinessType())) {
                            binding.timeView.setText(mContext.getString(R.string.str_call_taxi_hint));
                            binding.timeView.setVisibility(View.VISIBLE);
                            binding.subtitleView.setVisibility(View.GONE);
                            binding.setName(DateTimeUtils.formatTwoDecimalsFloat(totalCost(costInfo)));
                        } else {
                            // The discounted price is shown as the main figure. When it is below
                            // the summed total, that total is also shown with a strike-through,
                            // for example 50.00元 crossed out next to 36.00.
                            float price = computeDiscountedPrice(costInfo, item);
                            binding.setName(DateTimeUtils.formatTwoDecimalsFloat(price));
                            float base = totalCost(costInfo);
                            if (price < base) {
                                binding.setPhone(DateTimeUtils.formatTwoDecimalsFloat(totalCost(costInfo)) + "元");
                                binding.statusView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            } else
                                binding.setPhone(null);
                            // The saving is computed again in BigDecimal from the two floats. The
                            // local named discount is the saved amount, not the coupon field.
                            BigDecimal basePrice = new BigDecimal(String.valueOf(base));
                            BigDecimal curPrice = new BigDecimal(String.valueOf(price));
                            BigDecimal discount = basePrice.subtract(curPrice);
                            if (discount.floatValue() > 0) {
                                String text = String.format("已优惠%s元", DateTimeUtils.formatTwoDecimalsFloat(discount.floatValue()));
                                SpannableString spannable = new SpannableString(text);
                                // Styles only the amount: index 3 skips the three-character
                                // prefix, and length-1 leaves out the trailing unit. For example,
                                // "已优惠14.00元" has length 10, so the span covers "14.00" at 8 dp
                                // and bold.
                                spannable.setSpan(new AbsoluteSizeSpan(8, true), 3, spannable.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), 3, spannable.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                showDiscountBadge(binding, R.drawable.bg_discount_select, spannable);
                            } else {
                                binding.subtitleView.setVisibility(View.GONE);
                            }
                        }
                        // The tick icon appears only on the selected row, and only once that row
                        // has a price.
                        binding.iconView.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
                        break;
                    }
                }
            } else {
                ((GifDrawable) binding.gifView.getDrawable()).stop();
                binding.setName("--.--");
                binding.setPhone(null);
                binding.subtitleView.setVisibility(View.GONE);
                binding.iconView.setVisibility(View.INVISIBLE);
            }
        }
        binding.executePendingBindings();
    }

    /**
     * Shows the badge view, which estimating and no-discount rows hide again.
     */
    private void showDiscountBadge(GifLayoutBinding binding, int resId, SpannableString text) {

        binding.subtitleView.setVisibility(View.VISIBLE);
        binding.subtitleView.setBackgroundResource(resId);
        binding.subtitleView.setText(text);
    }

    /**
     * Applies the coupon only when this type is selected, and clamps at 0. It then applies the
     * member rate only when the rate is strictly between 0 and 1, rounding half up to 2 places.
     * Example: a float price of 50, a coupon of 10 and a rate of 0.9 give 40 × 0.9 = 36.00.
     */
    private float computeDiscountedPrice(TaxiExpectCostInfo costInfo, TaxiCarType
            type) {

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

    /**
     * A rate of 1 or below 0 leaves the total unchanged. Otherwise the swing is total × |1 −
     * rate|, rounded to 2 places and capped at getMaxFloatPrice. The swing is added when the rate
     * is above 1 and subtracted when it is below. Examples: a total of 100 at rate 1.2 gives a
     * swing of 20; with a cap of 15 this yields 115. The same total at rate 0.8 gives 80.
     */
    public float computeFloatPrice(TaxiExpectCostInfo costInfo) {

        BigDecimal base = new BigDecimal(String.valueOf(totalCost(costInfo)));
        BigDecimal floatRate = new BigDecimal(String.valueOf(costInfo.getFloatRate()));
        if (floatRate.floatValue() < 0 || floatRate.floatValue() == 1)
            return base.floatValue();
        BigDecimal floatingPrice = base.multiply(new BigDecimal("1").subtract(floatRate).abs()).setScale(2, RoundingMode.HALF_UP);
        if (floatingPrice.floatValue() > costInfo.getMaxFloatPrice())
            floatingPrice = new BigDecimal(String.valueOf(costInfo.getMaxFloatPrice()));
        return floatRate.floatValue() > 1 ? base.add(floatingPrice).floatValue() : base.subtract(floatingPrice).floatValue();
    }
}
