package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of the "more" screen: its title bar. The rows call the activity's onClick from the
 * layout.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {
  public final TitleBarBinding titleBar;

  protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
  }
}
