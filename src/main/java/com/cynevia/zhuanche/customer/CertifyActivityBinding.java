/*
 * Exposes the certification screen's included title bar and registers it as a contained binding,
 * so the title bar's rebind requests go through this binding and it is rebound with it.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of the certification screen: its title bar. The photo views call the activity's
 * choosePhoto from the layout.
 */
public abstract class CertifyActivityBinding extends ViewDataBinding {
  public final TitleBarBinding titleBar;

  protected CertifyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
  }
}
