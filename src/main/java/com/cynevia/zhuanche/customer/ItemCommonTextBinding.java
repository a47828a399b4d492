/*
 * Abstract binding for a titled container. It holds a title TextView and a LinearLayout, both
 * exposed as public fields, plus a title string that is set through the abstract setTitle.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of item_common_text: the views and values its impl TitleBinding2 uses.
 */
public abstract class ItemCommonTextBinding extends ViewDataBinding {
  public final TextView titleText;

  public final LinearLayout containerLayout;

  protected String title;

  protected ItemCommonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.containerLayout = containerLayout;
  }

  public abstract void setTitle(String title);
}
