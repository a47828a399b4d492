/*
 * Base data binding holding a Dialog and a title string for a layout; it declares no setters, so
 * only subclasses or same-package code can assign these protected fields.
 */
package com.cynevia.zhuanche.customer;

import android.app.Dialog;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of a bound layout: the views and values its impl InfoItemBinding uses.
 */
public abstract class InfoItemBindingBase extends ViewDataBinding {
  protected Dialog mDialog;

  protected String title;

  protected InfoItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
