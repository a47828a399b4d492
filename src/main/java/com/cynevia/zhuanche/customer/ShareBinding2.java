/*
 * Declares the share screen's four share-target image views and its included title bar, all
 * received already found through the constructor; it holds no bound values.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

/**
 * Binding of the share screen: the four share targets and the title bar.
 */
public abstract class ShareBinding2 extends ViewDataBinding {
  public final ImageView shareFriends;

  public final ImageView shareQq;

  public final ImageView shareSms;

  public final TitleBarBinding titleBar;

  public final ImageView shareWeiXin;

  protected ShareBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shareFriends,
      ImageView shareQq,
      ImageView shareSms,
      TitleBarBinding titleBar,
      ImageView shareWeiXin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareFriends = shareFriends;
    this.shareQq = shareQq;
    this.shareSms = shareSms;
    this.titleBar = titleBar;
    // Making the title bar a contained binding routes its rebind requests through this binding.
    setContainedBinding(this.titleBar);
    this.shareWeiXin = shareWeiXin;
  }
}
