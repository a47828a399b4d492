/*
 * Abstract binding for a row with a text view and an image view, holding a text string and two
 * drawables.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of item_common: the views and values its impl IconTextBinding2 uses.
 */
public abstract class ItemCommonBinding extends ViewDataBinding {
  public final TextView textView;

  public final ImageView imageView;

  protected String text;

  protected Drawable icon;

  /**
   * Unlike text and icon, image has no setter here, so only subclasses or same-package code assign
   * it.
   */
  protected Drawable image;

  protected ItemCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.imageView = imageView;
  }

  public abstract void setText(String text);

  public abstract void setIcon(Drawable icon);
}
