/*
 * Holds three text views and the title and view-model values for a card layout; it declares no
 * setters, so subclasses assign the protected fields directly.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of dialog_agreement: the views and values its impl CardBinding uses.
 */
public abstract class CardBindingBase extends ViewDataBinding {
  public final TextView tvLeft;

  public final TextView tvCenter;

  public final TextView tvRight;

  protected String mTitle;

  protected ViewModelState mViewModel;

  protected CardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLeft,
      TextView tvCenter,
      TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeft = tvLeft;
    this.tvCenter = tvCenter;
    this.tvRight = tvRight;
  }
}
