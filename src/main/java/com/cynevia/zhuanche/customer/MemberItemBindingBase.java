/*
 * Abstract data binding for a member type row. The constructor keeps the divider, the detail and
 * member icons, and the title and subtitle texts. The subclass implements setTitle and
 * setSubtitle, which store each string in its protected field before rebinding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of item_member_type: the views and values its impl MemberItemBinding uses.
 */
public abstract class MemberItemBindingBase extends ViewDataBinding {
  public final View divider;

  public final ImageView goDetailIcon;

  public final ImageView memberIcon;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Null until setTitle or setSubtitle assigns it.
   */
  protected String title;

  protected String subtitle;

  protected MemberItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      ImageView goDetailIcon,
      ImageView memberIcon,
      TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.goDetailIcon = goDetailIcon;
    this.memberIcon = memberIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);
}
