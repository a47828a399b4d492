/*
 * Base data binding for a row with a text string and a boxed Boolean showValue; subclasses
 * implement both setters, and showValue stays null until its setter runs.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * One use-car time row: the time as label, repeated in the value column when showValue is set.
 */
public abstract class InfoRowBindingBase extends ViewDataBinding {
  protected String text;

  protected Boolean showValue;

  protected InfoRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(String text);

  public abstract void setShowValue(Boolean showValue);
}
