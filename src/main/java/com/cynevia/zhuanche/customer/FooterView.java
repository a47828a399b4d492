/*
 * Abstract binding that holds a title bar's left icon, container layout, right text and title
 * image. It also holds the main activity value, which a concrete subclass stores through
 * setActivity.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of include_title_bar_layout: the views and values its impl TitleBarBinding4 uses.
 */
public abstract class FooterView extends ViewDataBinding {
  public final ImageView leftIcon;

  public final RelativeLayout barLayout;

  public final TextView rightText;

  public final ImageView titleImage;

  /**
   * Nothing in this class reads it; it is protected for the subclass's bindings.
   */
  protected MainActivity activity;

  protected FooterView(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon,
      RelativeLayout barLayout,
      TextView rightText,
      ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.barLayout = barLayout;
    this.rightText = rightText;
    this.titleImage = titleImage;
  }

  public abstract void setActivity(MainActivity activity);
}
