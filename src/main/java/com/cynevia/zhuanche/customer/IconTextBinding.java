/*
 * Abstract data-binding class that only exposes an icon view and two text views. It declares no
 * variables or setters, so anything bound to it comes from a concrete subclass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconTextBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
