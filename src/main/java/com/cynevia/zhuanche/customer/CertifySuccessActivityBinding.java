/*
 * Exposes the certified screen's included title bar as a contained binding and holds the activity
 * passed to setActivity, which the subclass implements to record the change and request a rebind.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.personal.CertifySuccessActivity;

/**
 * Binding of the certified screen: the title bar and the activity.
 */
public abstract class CertifySuccessActivityBinding extends ViewDataBinding {
  public final TitleBarBinding titleBar;

  protected CertifySuccessActivity activity;

  protected CertifySuccessActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
  }

  public abstract void setActivity(CertifySuccessActivity activity);
}
