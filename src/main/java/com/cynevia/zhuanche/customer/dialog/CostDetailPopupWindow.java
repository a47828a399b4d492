/*
 * Shows a 124dp-wide popup listing the non-zero fee parts of a taxi order. The base constructor
 * inflates the layout through createContentView and applies initView, so the binding exists as
 * soon as construction ends. setOrder then stores the order and fills the rows, and it must be
 * called with a non-null order before the popup is shown. On newer platforms, showAtLocation
 * positions the window relative to the anchor view.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynevia.zhuanche.customer.BaseFeePriceBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;

public class CostDetailPopupWindow extends BasePopupWindow {

    /**
     * Assigned from createContentView during the base constructor. It has no initializer, so the
     * value survives the subclass field initialization that runs afterwards.
     */
    private BaseFeePriceBinding binding;

    private TaxiOrderInfo order;

    public CostDetailPopupWindow(Activity activity) {
        super(activity, ScreenUtils.dpToPx(activity, 124f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Each fee row is shown only when its amount is above zero, except the float cost, which is
     * shown for any non-zero value. So a fixed cost of 0 hides its row, while a float cost of -3
     * still shows one.
     */
    private void bindCosts() {
        if (order.getOrderFixedCost() > 0) {
            binding.fixedCostValue.setText(String.format("%s元", DateTimeUtils.formatTwoDecimalsFloat(order.getOrderFixedCost())));
            binding.fixedCostLayout.setVisibility(View.VISIBLE);
        } else {
            binding.fixedCostLayout.setVisibility(View.GONE);
        }
        if (order.getDriverWaitPassengerDurationCost() > 0) {
            binding.waitCostLayout.setVisibility(View.VISIBLE);
            binding.waitCostValue.setText(String.format("%s元", DateTimeUtils.formatTwoDecimalsFloat(order.getDriverWaitPassengerDurationCost())));
        } else binding.waitCostLayout.setVisibility(View.GONE);

        float durationCost = order.getOrderDurationCost();
        if (durationCost > 0) {
            binding.durationCostLayout.setVisibility(View.VISIBLE);
            binding.durationCostValue.setText(String.format("%s元", DateTimeUtils.formatTwoDecimalsFloat(durationCost)));
        } else {
            binding.durationCostLayout.setVisibility(View.GONE);
        }

        if (order.getOrderMileageCost() > 0) {
            binding.mileageCostLayout.setVisibility(View.VISIBLE);
            binding.mileageCostValue.setText(String.format("%s元", DateTimeUtils.formatTwoDecimalsFloat(order.getOrderMileageCost())));
        } else {
            binding.mileageCostLayout.setVisibility(View.GONE);
        }

        if (order.getOrderFloatCost() != 0) {
            binding.floatCostLayout.setVisibility(View.VISIBLE);
            binding.floatCostValue.setText(String.format("%s元", DateTimeUtils.formatTwoDecimalsFloat(order.getOrderFloatCost())));
        } else binding.floatCostLayout.setVisibility(View.GONE);

        if (order.getOrderExpendFee() > 0) {
            binding.expendFeeLayout.setVisibility(View.VISIBLE);
            binding.expendFeeValue.setText(String.format("%s元", DateTimeUtils.formatTwoDecimalsFloat(order.getOrderExpendFee())));
        } else binding.expendFeeLayout.setVisibility(View.GONE);

    }

    @Override
    public void initView() {
        setOutsideTouchable(true);
        setAnimationStyle(R.style.activityAnim);
        // A dim amount of 1 keeps the activity window at full alpha, so this popup does not fade
        // the screen behind it.
        setDimAmount(1f);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // From API 23 the gravity argument is ignored, and y becomes a distance upward from the
        // anchor's top edge, less another 2dp: an anchor top of 1500px, y of 400 and 3x density
        // give 1500-400-6 = 1094. Older versions pass all arguments through unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Place the popup at the top end, just above the anchor view
            int[] location = new int[2];
            parent.getLocationInWindow(location);
            super.showAtLocation(parent, Gravity.TOP|Gravity.END, x, location[1] - y - ScreenUtils.dpToPx(parent.getContext(), 2f));
        } else {
            super.showAtLocation(parent, gravity, x, y);
        }

    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_cost_detail, null, false);
        return binding.getRoot();
    }

    public CostDetailPopupWindow setOrder(TaxiOrderInfo order) {
        this.order = order;
        bindCosts();
        return this;
    }
}
