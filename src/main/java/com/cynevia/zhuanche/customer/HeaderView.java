/*
 * Abstract binding for the main page header that keeps the logo ImageView, the title TextView and
 * their RelativeLayout. It also holds the main activity value, which a concrete subclass stores
 * through setActivity.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of include_title_bar_common, the main page's header: the logo image that opens the
 * menu and the title.
 */
public abstract class HeaderView extends ViewDataBinding {
  public final ImageView logo;

  public final TextView title;

  public final RelativeLayout titleContent;

  /**
   * Protected so subclass bindings can read it; nothing in this class does.
   */
  protected MainActivity activity;

  protected HeaderView(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, TextView title, RelativeLayout titleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.title = title;
    this.titleContent = titleContent;
  }

  public abstract void setActivity(MainActivity activity);
}
