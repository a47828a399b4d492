/*
 * Abstract binding for a title bar variant that keeps the back ImageView, a root FrameLayout and
 * the title RelativeLayout. It also holds the title text and the base activity, which a concrete
 * subclass sets through the two abstract setters.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cynevia.zhuanche.customer.ui.base.BaseActivity;

/**
 * Binding of include_title_bar_elderly: the views and values its impl PageTitleBarBinding uses.
 */
public abstract class HeaderBarBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final FrameLayout rootFrame;

  public final RelativeLayout titleContent;

  protected String title;

  protected BaseActivity activity;

  protected HeaderBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      FrameLayout rootFrame,
      RelativeLayout titleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rootFrame = rootFrame;
    // Unlike the screen bindings that include a title bar, this one registers no contained
    // binding, since it holds no child binding.
    this.titleContent = titleContent;
  }

  public abstract void setTitle(String title);

  public abstract void setActivity(BaseActivity activity);
}
