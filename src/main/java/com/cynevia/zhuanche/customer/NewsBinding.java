/*
 * Abstract data binding for the message screen; it keeps the included title bar and registers it
 * as a child binding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of the message screen: its title bar.
 */
public abstract class NewsBinding extends ViewDataBinding {
  public final TitleBarBinding titleBar;

  protected NewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
  }
}
