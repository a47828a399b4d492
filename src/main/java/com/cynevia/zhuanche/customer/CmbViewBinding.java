/*
 * Exposes the CMB payment page's content layout, web view and title bar, the last registered as a
 * contained binding. It also holds the loading and progress values, which are written through
 * abstract setters. isLoading reads the stored flag directly, with no rebind.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import cmbapi.CMBWebview;

/**
 * Binding of the CMB payment page: the content layout, the CMB web view and the title bar.
 * loading shows the progress bar, progress is its value.
 */
public abstract class CmbViewBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final CMBWebview webView;

  public final TitleBarBinding titleBar;

  protected Boolean loading;

  /**
   * Primitive, so it reads 0 before setProgress is called.
   */
  protected int progress;

  protected CmbViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      CMBWebview webView,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.webView = webView;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setProgress(int progress);

  /**
   * Whether the progress bar is shown; false until setLoading(true).
   */
  public boolean isLoading() {
    return ViewDataBinding.safeUnbox(loading);
  }
}
