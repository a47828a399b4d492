/*
 * Abstract binding for a row with one referenced address TextView and three bindable values: name,
 * address and a boxed showIcon flag. Subclasses implement the setters, and showIcon stays null
 * until its setter runs.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of one school row: the address text; name, address and showIcon (the selected mark) are
 * set per row.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
  public final TextView addressView;

  protected String name;

  protected String address;

  protected Boolean showIcon;

  protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
  }

  public abstract void setShowIcon(Boolean showIcon);

  public abstract void setAddress(String address);

  public abstract void setName(String name);
}
