/*
 * Abstract binding that exposes four views as public fields and declares no binding variables or
 * setters, so the activity fills the list and handles refreshes through the views directly.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of the common passenger list: the title bar, the refresh layout with the list, and the
 * content layout that holds the empty view.
 */
public abstract class ActivityCommonPassengerBinding extends ViewDataBinding {
  public final TitleBarBinding titleBar;

  public final LinearLayout contentLayout;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView passengerList;

  protected ActivityCommonPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar,
      LinearLayout contentLayout,
      SmartRefreshLayout refreshLayout,
      RecyclerView passengerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Registered as a contained binding, so the title bar rebinds through this one.
    setContainedBinding(this.titleBar);
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.passengerList = passengerList;
  }
}
