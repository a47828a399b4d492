/*
 * Shows a recharge-rule breakdown with a total, a base row and a bonus row, each row built from a
 * count times a unit price. The setters only store values, and fillRuleRows reads them once from
 * initData, so every setter must be called before that. A row whose count is zero or less is
 * hidden rather than filled.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RechargeRuleBinding;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;

/**
 * 充值-规则说明 弹窗
 */
public class RechargeRuleDialog extends BaseDialog {

    /**
     * Assigned in initData; fillRuleRows depends on it being set.
     */
    private RechargeRuleBinding binding;

    private double unitPrice;
    private double totalAmount;
    /**
     * The float count times the double unitPrice is promoted to a double before it is formatted.
     */
    private float count;
    private double bonusUnitPrice;
    private float bonusCount;

    public RechargeRuleDialog(Context context) {
        super(context, false);
    }

    @Override
    public void initPresenter() {

    }

    private void fillRuleRows() {
        // The total is shown as given and is not recomputed from the two rows.
        binding.setLabel(DateTimeUtils.formatTwoDecimalsDouble(totalAmount));
        // For example, count 2 and unitPrice 50 show an amount of 100 with the 元 suffix and a "2 x
        // 50" line, each formatted by DateTimeUtils.
        if (count > 0) {
            binding.bonusView.setText(String.format("%s元", DateTimeUtils.formatTwoDecimalsDouble(count * unitPrice)));
            binding.amountView.setText(String.format("%s x %s", DateTimeUtils.formatTwoDecimalsFloat(count), DateTimeUtils.formatTwoDecimalsDouble(unitPrice)));
        } else {
            // 没有基础数量，隐藏对应行
            binding.container.setVisibility(View.GONE);
            binding.amountView.setVisibility(View.GONE);
        }
        // Same rule as the base row, using bonusCount and bonusUnitPrice; the two rows are
        // independent, so either, both or neither may be hidden.
        if (bonusCount > 0) {
            binding.totalView.setText(String.format("%s元", DateTimeUtils.formatTwoDecimalsDouble(bonusCount * bonusUnitPrice)));
            binding.feeView.setText(String.format("%s x %s", DateTimeUtils.formatTwoDecimalsFloat(bonusCount), DateTimeUtils.formatTwoDecimalsDouble(bonusUnitPrice)));
        } else {
            // 没有赠送数量，隐藏对应行
            binding.footer.setVisibility(View.GONE);
            binding.feeView.setVisibility(View.GONE);
        }
    }

    public void setBonusUnitPrice(double bonusPrice) {
        this.bonusUnitPrice = bonusPrice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_recharge_ruler, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
        setWidth(App.screenWidth - ScreenUtils.dpToPx(getContext(), 80F));
        // A transparent window background lets the layout's own background show through.
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Must follow inflating the binding, because it writes into the binding's views.
        fillRuleRows();
    }


    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setBonusCount(float bonusCount) {
        this.bonusCount = bonusCount;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setCount(float count) {
        this.count = count;
    }
}
