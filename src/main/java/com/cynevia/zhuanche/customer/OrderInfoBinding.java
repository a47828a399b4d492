/*
 * Abstract data-binding class for an order-info layout with title, price and status text views. It
 * keeps loading, count, order info, name, phone and selected values in fields, and a concrete
 * subclass implements the setters.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class OrderInfoBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView priceView;

  public final TextView statusView;

  protected Boolean loading;

  protected int count;

  protected ConfirmDialogHandler orderInfo;

  protected String name;

  /**
   * This class declares no setter for phone.
   */
  protected String phone;

  protected Boolean selected;

  protected OrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView priceView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.priceView = priceView;
    this.statusView = statusView;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setCount(int count);

  public abstract void setOrderInfo(ConfirmDialogHandler orderInfo);

  public abstract void setName(String name);

  /**
   * No title field is declared in this class, so only the concrete subclass can decide where this
   * value is kept.
   */
  public abstract void setTitle(String title);

  public abstract void setSelected(Boolean selected);
}
