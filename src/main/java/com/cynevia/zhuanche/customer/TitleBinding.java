/*
 * Carries a single settable title string and exposes no views; the setter is abstract, so a
 * concrete subclass supplies it.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class TitleBinding extends ViewDataBinding {
  protected String title;

  protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(String title);
}
