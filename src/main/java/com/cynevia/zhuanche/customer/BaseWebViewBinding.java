/*
 * Holds the error container, the web view and the included title bar, with loading and progress as
 * variables set through abstract setters. isLoading reads loading back.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.widget.ExpandWebView;

/**
 * Binding of the web page screen: the content layout that takes the error view, the web view and
 * the title bar. loading shows the progress bar, progress is its value.
 */
public abstract class BaseWebViewBinding extends ViewDataBinding {
  public final LinearLayout emptyView;

  public final ExpandWebView webView;

  public final TitleBarBinding titleBar;

  /**
   * Boxed; isLoading treats null as not loading.
   */
  protected Boolean loading;

  /**
   * A primitive, so it starts at 0 rather than null.
   */
  protected int progress;

  protected BaseWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView,
      ExpandWebView webView,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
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
    // safeUnbox maps a null loading to false instead of throwing on unboxing.
    return ViewDataBinding.safeUnbox(loading);
  }
}
