/*
 * Declares the single button text view and the style, label and icon values a subclass stores
 * through the three abstract setters and reads when binding; nothing here touches the button.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of dialog_single_btn: the views and values its impl IconLabelBinding uses.
 */
public abstract class SingleBtnBinding extends ViewDataBinding {
  public final TextView button;

  protected int style;

  protected String label;

  protected Drawable icon;

  protected SingleBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setStyle(int style);

  public abstract void setLabel(String label);

  public abstract void setIcon(Drawable icon);
}
