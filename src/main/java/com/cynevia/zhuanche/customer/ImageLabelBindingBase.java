/*
 * Abstract binding for an icon-and-label layout. It keeps an ImageView, a TextView and their
 * LinearLayout container, plus a text value.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of a bound layout: the views and values its impl ImageLabelBinding uses.
 */
public abstract class ImageLabelBindingBase extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  public final LinearLayout container;

  /**
   * No setter is declared here and nothing in this class reads it; subclasses set and use it.
   */
  protected String text;

  protected ImageLabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView label,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.container = container;
  }
}
