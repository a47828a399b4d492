/*
 * Shows the fee breakdown of one order passed in the launching Intent. initData inflates the
 * layout and sets the header title from the "Contacts" extra or the default cost-detail string. It
 * then reads the "OrderInfo" parcelable and the "Prepayment" float, and only after that calls
 * bindCostItems, which walks the order field by field. Each fee block follows one pattern: a
 * positive amount is formatted to two decimals with a 元 suffix and its optional description is
 * shown, while a non-positive amount either hides the block or leaves it untouched.
 */
package com.cynevia.zhuanche.customer.ui.travel;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cynevia.zhuanche.customer.FormDetailBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;

import java.text.DecimalFormat;

/**
 * @desc:订单费用信息
 */
public class CostDetailActivity extends BaseActivity {
    private FormDetailBinding binding;
    private TaxiOrderInfo orderInfo;
    /**
     * Read with a default of 0, so an Intent without the "Prepayment" extra shows no prepayment
     * row; OrderCancelledActivity opens this screen without that extra.
     */
    private float prepayment;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cost_detail);
        binding.headerInclude.setActivity(this);
        binding.headerInclude.setShowBack(true);
        binding.headerInclude.setRightText("");
        // An empty or missing "Contacts" extra falls back to the costDetail string; otherwise the
        // extra text itself becomes the title.
        if (TextUtils.isEmpty(getIntent().getStringExtra("Contacts")))
            binding.headerInclude.setTitle(getString(R.string.costDetail));
        else
            binding.headerInclude.setTitle(getIntent().getStringExtra("Contacts"));
        orderInfo = getIntent().getParcelableExtra("OrderInfo");
        prepayment = getIntent().getFloatExtra("Prepayment", 0);
        // bindCostItems dereferences orderInfo throughout, so without an order nothing is bound
        // and the layout keeps its defaults.
        if (orderInfo != null) {
            bindCostItems();
        }
    }

    private void bindCostItems() {
        // The total paid amount is handed to the binding through setCarTypeText, formatted by
        // DateTimeUtils.formatTwoDecimalsFloat like every amount below.
        binding.setCarTypeText(DateTimeUtils.formatTwoDecimalsFloat(orderInfo.getOrderPayAmount()));
        // Fixed, duration and mileage fees share one rule: a positive amount fills the row and
        // shows the description only when it is non-empty, while zero or a negative amount hides
        // the whole layout.
        if (orderInfo.getOrderFixedCost() > 0) {
            binding.tvN.setText("固定费");
            binding.tvP.setText(String.format("%s元", DateTimeUtils.formatTwoDecimalsFloat(orderInfo.getOrderFixedCost())));
            String costDesc = orderInfo.getOrderFixedCostDesc();
            if (!TextUtils.isEmpty(costDesc)) {
                binding.tvO.setText(costDesc);
                binding.tvO.setVisibility(View.VISIBLE);
            }
        } else
            binding.layoutL.setVisibility(View.GONE);
        float OrderDurationCost = orderInfo.getOrderDurationCost();
        if (OrderDurationCost > 0) {
            binding.tvV.setText(String.format("%s元", DateTimeUtils.formatTwoDecimalsFloat(OrderDurationCost)));
            String costDesc = orderInfo.getOrderDurationCostDesc();
            if (!TextUtils.isEmpty(costDesc)) {
                binding.tvU.setText(costDesc);
                binding.tvU.setVisibility(View.VISIBLE);
            }
        } else
            binding.layoutN.setVisibility(View.GONE);
        float OrderMileageCost = orderInfo.getOrderMileageCost();
        if (OrderMileageCost > 0) {
            binding.tvG.setText(String.format("%s元", DateTimeUtils.formatTwoDecimalsFloat(OrderMileageCost)));
            String costDesc = orderInfo.getOrderMileageCostDesc();
            if (!TextUtils.isEmpty(costDesc)) {
                binding.tvF.setText(costDesc);
                binding.tvF.setVisibility(View.VISIBLE);
            }
        } else
            binding.layoutE.setVisibility(View.GONE);
        float OrderSupplementCost = orderInfo.getOrderSupplementCost();
        // Supplement and wait fees work the other way: a positive amount switches their layout to
        // VISIBLE, and zero or less leaves their visibility as it was.
        if (OrderSupplementCost > 0) {
            binding.layoutM.setVisibility(View.VISIBLE);
            binding.tvS.setText(String.format("%s元", DateTimeUtils.formatTwoDecimalsFloat(OrderSupplementCost)));
            String costDesc = orderInfo.getOrderSupplementCostDesc();
            if (!TextUtils.isEmpty(costDesc)) {
                binding.tvR.setText(costDesc);
                binding.tvR.setVisibility(View.VISIBLE);
            }
        }
        float waitCost = orderInfo.getDriverWaitPassengerDurationCost();
        if (waitCost > 0) {
            binding.layoutO.setVisibility(View.VISIBLE);
            binding.tvY.setText(String.format("%s元", DateTimeUtils.formatTwoDecimalsFloat(waitCost)));
            String costDesc = orderInfo.getDriverWaitPassengerDurationCostDesc();
            if (!TextUtils.isEmpty(costDesc)) {
                binding.tvX.setText(orderInfo.getDriverWaitPassengerDurationCostDesc());
                binding.tvX.setVisibility(View.VISIBLE);
            }
        }

        // Road, parking and cleaning fees carry no description; each gets a 元 suffix when
        // positive, and its layout is hidden otherwise.
        if (orderInfo.getRoadCost() > 0)
            binding.setDriverText(DateTimeUtils.formatTwoDecimalsFloat(orderInfo.getRoadCost()) + "元");
        else
            binding.rootLayout.setVisibility(View.GONE);
        if (orderInfo.getParkingCost() > 0)
            binding.setDateText(DateTimeUtils.formatTwoDecimalsFloat(orderInfo.getParkingCost()) + "元");
        else
            binding.layoutI.setVisibility(View.GONE);
        if (orderInfo.getCleaningCost() > 0)
            binding.setTimeText(DateTimeUtils.formatTwoDecimalsFloat(orderInfo.getCleaningCost()) + "元");
        else
            binding.layoutB.setVisibility(View.GONE);

        // The other fee keeps the hide-on-zero rule and reveals tvJ only when its description is
        // non-empty.
        if (orderInfo.getOtherCost() > 0) {
            binding.setStatusText(DateTimeUtils.formatTwoDecimalsFloat(orderInfo.getOtherCost()) + "元");
            String OtherCost = orderInfo.getOtherCostDesc();
            if (!TextUtils.isEmpty(OtherCost)) {
                binding.tvJ.setText(OtherCost);
                binding.tvJ.setVisibility(View.VISIBLE);
            }
        } else
            binding.layoutH.setVisibility(View.GONE);
        float orderCancelCost = orderInfo.getOrderCancelCost();
        // The cancellation fee shows its layout when positive and uses the order's cancel reason
        // as its description text.
        if (orderCancelCost > 0) {
            binding.layoutA.setVisibility(View.VISIBLE);
            binding.setFareText(DateTimeUtils.formatTwoDecimalsFloat(orderCancelCost) + "元");
            String orderCancelReason = orderInfo.getOrderCancelReason();
            if (!TextUtils.isEmpty(orderCancelReason)) {
                binding.tvA.setText(orderCancelReason);
                binding.tvA.setVisibility(View.VISIBLE);
            }
        }
        float orderExpendFee = orderInfo.getOrderExpendFee();
        // Unlike the other positive-only blocks, a zero or negative expend fee explicitly hides
        // both layoutD and tvC.
        if (orderExpendFee > 0) {
            binding.layoutD.setVisibility(View.VISIBLE);
            binding.tvD.setText(String.format("%s元", DateTimeUtils.formatTwoDecimalsFloat(orderExpendFee)));
            String OrderExpendFeeDesc = orderInfo.getOrderExpendFeeDesc();
            if (!TextUtils.isEmpty(OrderExpendFeeDesc)) {
                binding.tvC.setText(OrderExpendFeeDesc);
                binding.tvC.setVisibility(View.VISIBLE);
            }
        } else {
            binding.layoutD.setVisibility(View.GONE);
            binding.tvC.setVisibility(View.GONE);
        }
        // Shown whenever the float cost is non-zero, so a negative cost counts too. A rate below 1
        // is a discount: checked is set, the label is 订单折扣 and the rate is shown times ten, e.g.
        // 0.85 gives 享受8.5折. A rate of 1 or more is labelled 浮动费 and shown as is, e.g. 1.5 gives
        // 浮动1.5倍.
        float rate = orderInfo.getOrderPayFloatRate();
        float price = orderInfo.getOrderPayFloatCost();
        if (price != 0) {
            String priceText = DateTimeUtils.formatTwoDecimalsFloat(price) + "元";
            binding.setChecked(rate < 1f);
            binding.setNameText(rate < 1f ? "订单折扣" : "浮动费");
            binding.setPhoneText(priceText);
            if (rate < 1f)
                binding.tvH.setText(String.format(
                        "享受%s折优惠，最高%s元",
                        new DecimalFormat("0.0").format(rate * 10), DateTimeUtils.formatTwoDecimalsFloat(orderInfo.getOrderPayMaxFloatPrice())
                ));
            else
                binding.tvH.setText(String.format("浮动%s倍，最高%s元",
                        new DecimalFormat("0.0").format(rate), DateTimeUtils.formatTwoDecimalsFloat(orderInfo.getOrderPayMaxFloatPrice())));
            binding.tvH.setVisibility(View.VISIBLE);
        } else
            binding.layoutF.setVisibility(View.GONE);
        // The coupon check uses != 0, so a negative denomination is shown as well.
        float costFreePrice = orderInfo.getCustomerCouponDenomination();
        if (costFreePrice != 0)
            binding.setAddressText(DateTimeUtils.formatTwoDecimalsFloat(costFreePrice) + "元");
        else
            binding.layoutC.setVisibility(View.GONE);
        // The member discount rate is scaled by ten like the float rate, e.g. 0.9 becomes
        // 享受9.0折优惠.
        float memberFreePrice = orderInfo.getOrderPayMemberDiscountCost();
        if (memberFreePrice != 0) {
            binding.setRemarkText("会员折扣");
            binding.setPriceText(DateTimeUtils.formatTwoDecimalsFloat(memberFreePrice) + "元");
            float discont = orderInfo.getOrderPayMemberDiscountRate();
            binding.tvI.setText(String.format("享受%s折优惠", new DecimalFormat("0.0").format(discont * 10)));
            binding.tvI.setVisibility(View.VISIBLE);
        } else
            binding.layoutG.setVisibility(View.GONE);
        // Prepayment is negated before formatting, so 20 is passed as -20. It takes the
        // str_elderly_unit string as suffix instead of 元, and layoutK is only ever made visible
        // here.
        if (prepayment != 0) {
            binding.setPlateText(DateTimeUtils.formatTwoDecimalsFloat(-prepayment) + getString(R.string.str_elderly_unit));
            binding.layoutK.setVisibility(View.VISIBLE);
        }
    }
}
