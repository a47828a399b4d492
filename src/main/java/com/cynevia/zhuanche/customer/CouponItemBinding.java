/*
 * Abstract binding for a coupon row. It exposes five views to adapter code and declares five
 * values that a subclass stores through its setters and writes into those views on rebind. The
 * constructor only stores the views the subclass passes in.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One coupon: amount, name, spend limit, validity and its use-state icon.
 */
public abstract class CouponItemBinding extends ViewDataBinding {
  public final TextView denominationView;

  public final TextView nameView;

  public final TextView limitView;

  public final TextView validityView;

  public final ImageView stateView;

  protected String couponName;

  protected String denomination;

  protected String limitText;

  protected String validityText;

  /**
   * In CouponItemBindingImpl a null icon hides stateView with GONE instead of leaving an empty
   * image.
   */
  protected Drawable stateIcon;

  protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView denominationView, TextView nameView, TextView limitView, TextView validityView, ImageView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.denominationView = denominationView;
    this.nameView = nameView;
    this.limitView = limitView;
    this.validityView = validityView;
    this.stateView = stateView;
  }

  /**
   * Each setter below is implemented to mark only its own view for the next rebind.
   */
  public abstract void setCouponName(String couponName);

  public abstract void setDenomination(String denomination);

  public abstract void setLimitText(String limitText);

  public abstract void setValidityText(String validityText);

  public abstract void setStateIcon(Drawable stateIcon);
}
