/*
 * Abstract data binding for one address row in elderly mode. The constructor keeps the icon,
 * layout, operate button and swipe container as public fields. A subclass implements the setters,
 * which store item, swipeEnabled and hidden and rebind the row from them. The views are fixed once
 * the binding is built, and the values can be set in any order before the next rebind.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * One place of the elderly-mode address list: icon, name and detail, with a swipe-out operate
 * button.
 */
public abstract class LocationElderlyBinding extends ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout itemLayout;

  public final TextView operateButton;

  public final SwipeMenuLayout swipeMenu;

  protected HistoryPositionInfo item;

  /**
   * Boxed Boolean, so it stays null until its setter assigns it.
   */
  protected Boolean swipeEnabled;

  protected Boolean hidden;

  protected LocationElderlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout itemLayout, TextView operateButton, SwipeMenuLayout swipeMenu) {
    // Java requires the base constructor to run first. The base takes the root view and the count
    // of observed local fields, and only after that are the views stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.operateButton = operateButton;
    this.swipeMenu = swipeMenu;
  }

  public abstract void setItem(HistoryPositionInfo item);

  public abstract void setSwipeEnabled(Boolean swipeEnabled);

  /**
   * Hides the icon.
   */
  public abstract void setHidden(Boolean hidden);

  public abstract void setExtraOption(Boolean extraOption);
}
