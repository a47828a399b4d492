/*
 * Exposes the title bar views as public fields and keeps the bound values (texts, flags, activity)
 * in protected fields. The generated subclass implements the setters behind those fields. Screens
 * that include the bar set their values through its binding, for example through
 * WalletActivityBinding.titleBar.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.base.BaseActivity;

/**
 * Binding of the shared title bar (include_title_bar): back button, title, subtitle, right-hand
 * text and a loading spinner. The back button finishes the activity given to setActivity.
 */
public abstract class TitleBarBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView rightText;

  public final ProgressBar loadingView;

  protected String mTitle;

  protected String mSubTitle;

  protected String mRightText;

  /**
   * The flags are boxed Boolean, so each stays null until its setter runs rather than defaulting
   * to false.
   */
  protected Boolean mShowBack;

  protected Boolean mShowRight;

  protected Boolean mLoading;

  protected BaseActivity mActivity;

  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView titleView, TextView subtitleView, TextView rightText,
      ProgressBar loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.rightText = rightText;
    this.loadingView = loadingView;
  }

  public abstract void setTitle(String title);

  public abstract void setSubTitle(String subTitle);

  public abstract void setRightText(String rightText);

  public abstract void setShowBack(Boolean showBack);

  public abstract void setShowRight(Boolean showRight);

  public abstract void setLoading(Boolean loading);

  public abstract void setActivity(BaseActivity activity);
}
