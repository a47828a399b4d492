/*
 * Abstract binding for a swipeable row. It exposes the SwipeMenuLayout and two action TextViews as
 * public fields, so code holding the binding reaches them directly. It also holds name and phone
 * strings, which are set through abstract setters.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Binding of one contact row: the swipe layout with its edit and delete views, and the name and
 * phone texts.
 */
public abstract class ItemPassengerBinding extends ViewDataBinding {
  public final SwipeMenuLayout swipeLayout;

  public final TextView editView;

  public final TextView deleteView;

  protected String name;

  protected String phone;

  protected ItemPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeMenuLayout swipeLayout,
      TextView editView,
      TextView deleteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.editView = editView;
    this.deleteView = deleteView;
  }

  public abstract void setName(String name);

  public abstract void setPhone(String phone);
}
