/*
 * Declares one coupon row's five views and the values a subclass binds into them through the five
 * abstract setters.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One coupon to choose: name, amount, spend limit, validity and the selected mark.
 */
public abstract class TicketBinding extends ViewDataBinding {
  public final TextView amountView;

  public final TextView nameView;

  public final TextView limitView;

  public final TextView validityView;

  public final ImageView selectedView;

  /**
   * Each value field holds what its setter last received until the subclass's binding pass copies
   * it into a view.
   */
  protected String name;

  protected String amount;

  protected String limitText;

  protected String validity;

  /**
   * Boxed Boolean, so callers can pass null as well as true or false; how null is shown is left to
   * the subclass.
   */
  protected Boolean selected;

  protected TicketBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountView, TextView nameView, TextView limitView, TextView validityView, ImageView selectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.nameView = nameView;
    this.limitView = limitView;
    this.validityView = validityView;
    this.selectedView = selectedView;
  }

  public abstract void setName(String name);

  public abstract void setAmount(String amount);

  public abstract void setLimitText(String limitText);

  public abstract void setValidity(String validity);

  public abstract void setSelected(Boolean selected);
}
