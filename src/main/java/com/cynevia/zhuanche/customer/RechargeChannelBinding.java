/*
 * Declares a recharge channel row's six views and the values bound to them;
 * RechargeChannelBindingImpl stores each setter's value in these fields and copies it into the
 * views on its next binding pass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One recharge channel: icon, name, bonus rate, minimum amount, activity text and the selected mark.
 */
public abstract class RechargeChannelBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView nameView;

  public final TextView rateView;

  public final TextView minAmountView;

  public final TextView descView;

  public final ImageView selectedView;

  /**
   * These protected values hold only what the setters last received; the views change when
   * executeBindings runs, not when a field is written.
   */
  protected String name;

  protected String rate;

  protected String minAmount;

  protected String desc;

  protected Drawable icon;

  /**
   * Kept apart from icon: icon goes to iconView and selectedIcon to selectedView.
   */
  protected Drawable selectedIcon;

  protected RechargeChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView nameView, TextView rateView, TextView minAmountView, TextView descView, ImageView selectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.nameView = nameView;
    this.rateView = rateView;
    this.minAmountView = minAmountView;
    this.descView = descView;
    this.selectedView = selectedView;
  }

  public abstract void setName(String name);

  public abstract void setRate(String rate);

  public abstract void setMinAmount(String minAmount);

  public abstract void setDesc(String desc);

  public abstract void setIcon(Drawable icon);

  public abstract void setSelectedIcon(Drawable selectedIcon);
}
