/*
 * Abstract base for the about screen binding: it holds the included title bar and the handler and
 * version fields, which the concrete subclass's setters fill before they request a rebind.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.more.AboutActivity;

/**
 * Binding of the about screen: the title bar, the version text and the rows that call the
 * handler (company phone, user terms, privacy policy, official website).
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  public final TitleBarBinding titleBar;

  protected AboutActivity handler;

  protected String version;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Links the included title bar to this binding, so a rebind the title bar requests runs
    // through this one.
    setContainedBinding(this.titleBar);
  }

  public abstract void setHandler(AboutActivity handler);

  public abstract void setVersion(String version);
}
