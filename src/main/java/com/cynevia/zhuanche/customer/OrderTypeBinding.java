/*
 * Abstract data binding for an order type cell. It keeps no views, and the subclass implements the
 * setters for checked, label and icon.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One order type cell of the home screen: its name, its icon, and whether it is the selected type.
 */
public abstract class OrderTypeBinding extends ViewDataBinding {
  protected Boolean checked;

  protected String label;

  protected Drawable icon;

  /**
   * Only the root is passed on; no child views are stored at this level.
   */
  protected OrderTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChecked(Boolean checked);

  public abstract void setLabel(String label);

  public abstract void setIcon(Drawable icon);
}
