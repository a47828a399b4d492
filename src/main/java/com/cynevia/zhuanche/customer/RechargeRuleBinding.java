/*
 * Abstract data-binding class for a recharge-rule dialog layout. It holds two linear layouts and
 * four text views for amount, bonus, fee and total. It also keeps a label string and the bound
 * dialog, and a concrete subclass implements the setters for both.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.RechargeRuleDialog;

public abstract class RechargeRuleBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView amountView;

  public final TextView bonusView;

  public final LinearLayout footer;

  public final TextView feeView;

  public final TextView totalView;

  protected String label;

  protected RechargeRuleDialog dialog;

  /**
   * The parent constructor runs first, and then the six views are stored in parameter order. None
   * of them is an included binding, so nothing is registered as contained.
   */
  protected RechargeRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView amountView, TextView bonusView, LinearLayout footer,
      TextView feeView, TextView totalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.amountView = amountView;
    this.bonusView = bonusView;
    this.footer = footer;
    this.feeView = feeView;
    this.totalView = totalView;
  }

  public abstract void setLabel(String label);

  public abstract void setDialog(RechargeRuleDialog dialog);
}
