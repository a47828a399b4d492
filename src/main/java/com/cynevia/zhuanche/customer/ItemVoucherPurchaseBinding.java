/*
 * Abstract binding for a stepper row: plus and minus TextViews around an EditText amount, with the
 * amount kept as a String that is set through the abstract setAmount.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Binding of item_voucher_purchase: the views and values its impl StepperItemBinding uses.
 */
public abstract class ItemVoucherPurchaseBinding extends ViewDataBinding {
  public final TextView plusButton;

  public final EditText amountView;

  public final TextView minusButton;

  /**
   * The amount is stored as text, so any numeric step or range check has to happen wherever the
   * string is parsed.
   */
  protected String amount;

  protected ItemVoucherPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView plusButton,
      EditText amountView,
      TextView minusButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plusButton = plusButton;
    this.amountView = amountView;
    this.minusButton = minusButton;
  }

  public abstract void setAmount(String amount);
}
