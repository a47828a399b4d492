/*
 * Binds an item with no exposed views, only three settable values: a boxed selection flag, a label
 * string and a Drawable icon.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class ItemStateBinding extends ViewDataBinding {
  protected Boolean isSelected;

  protected String label;

  protected Drawable icon;

  /**
   * Only the base arguments are passed on; there are no view fields to assign.
   */
  protected ItemStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIcon(Drawable icon);

  /**
   * setIsSelected keeps the is prefix, unlike setChecked and setLoading elsewhere.
   */
  public abstract void setIsSelected(Boolean isSelected);

  public abstract void setLabel(String label);
}
