/*
 * Holds the countdown GIF text view and the included title bar. It declares title and count as
 * string variables, which subclasses apply through the abstract setters.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import pl.droidsonroids.gif.GifTextView;

/**
 * Binding of activity_pay_status: the views and values its impl CountDownBinding uses.
 */
public abstract class BaseCountDownBinding extends ViewDataBinding {
  public final GifTextView countdownView;

  public final TitleBarBinding titleBar;

  protected String title;

  protected String count;

  protected BaseCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifTextView countdownView,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
    this.titleBar = titleBar;
    // Makes this binding the title bar's container, so the title bar's rebind requests pass
    // through this binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setTitle(String title);

  public abstract void setCount(String count);
}
