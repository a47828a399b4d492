/*
 * Exposes a layout and a value text for each cost line of the fee breakdown: the expend, mileage,
 * duration, fixed, float and waiting fees. It declares no bindable variables, so these view
 * references are the whole contract, and anything shown has to be set through these fields.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of dialog_cost_detail: the views and values its impl FeePriceBinding uses.
 */
public abstract class BaseFeePriceBinding extends ViewDataBinding {
  /**
   * Each cost line comes as a pair, its layout followed by its value text. The constructor takes
   * its arguments in that same interleaved order.
   */
  public final LinearLayout expendFeeLayout;

  public final TextView expendFeeValue;

  public final LinearLayout mileageCostLayout;

  public final TextView mileageCostValue;

  public final LinearLayout durationCostLayout;

  public final TextView durationCostValue;

  public final LinearLayout fixedCostLayout;

  public final TextView fixedCostValue;

  public final LinearLayout floatCostLayout;

  public final TextView floatCostValue;

  public final LinearLayout waitCostLayout;

  public final TextView waitCostValue;

  protected BaseFeePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout expendFeeLayout,
      TextView expendFeeValue,
      LinearLayout mileageCostLayout,
      TextView mileageCostValue,
      LinearLayout durationCostLayout,
      TextView durationCostValue,
      LinearLayout fixedCostLayout,
      TextView fixedCostValue,
      LinearLayout floatCostLayout,
      TextView floatCostValue,
      LinearLayout waitCostLayout,
      TextView waitCostValue) {
    // Assignments follow the parameter order exactly. Swapping two arguments of the same type
    // would still compile but would bind the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.expendFeeLayout = expendFeeLayout;
    this.expendFeeValue = expendFeeValue;
    this.mileageCostLayout = mileageCostLayout;
    this.mileageCostValue = mileageCostValue;
    this.durationCostLayout = durationCostLayout;
    this.durationCostValue = durationCostValue;
    this.fixedCostLayout = fixedCostLayout;
    this.fixedCostValue = fixedCostValue;
    this.floatCostLayout = floatCostLayout;
    this.floatCostValue = floatCostValue;
    this.waitCostLayout = waitCostLayout;
    this.waitCostValue = waitCostValue;
  }
}
