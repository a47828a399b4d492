/*
 * Abstract binding for one account row that holds a label and a value; the concrete setters decide
 * how each value reaches the views.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of item_account: the views and values its impl TextPairBinding uses.
 */
public abstract class AccountItemBinding extends ViewDataBinding {
  protected String label;

  protected String value;

  protected AccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(String label);

  public abstract void setValue(String value);
}
