/*
 * Base data binding for one row carrying a name string and a value string; subclasses implement
 * both setters, which store what the layout shows.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of one fellow passenger row: name and value (the phone).
 */
public abstract class InfoBaseBinding extends ViewDataBinding {
  protected String name;

  protected String value;

  protected InfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setName(String name);

  public abstract void setValue(String value);
}
