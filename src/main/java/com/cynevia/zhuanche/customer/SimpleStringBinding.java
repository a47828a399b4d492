/*
 * Data-binding class with no view references that holds only a value string and a label string,
 * whose setters a concrete subclass implements.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SimpleStringBinding extends ViewDataBinding {
  protected String value;

  protected String label;

  protected SimpleStringBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setValue(String value);

  public abstract void setLabel(String label);
}
