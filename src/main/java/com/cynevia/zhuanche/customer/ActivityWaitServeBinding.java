/*
 * Abstract data binding for the waiting-for-service order list: it keeps the list view and the
 * title bar with no bound values, and registers the title bar as nested so it runs with this one.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding of activity_wait_serve: the views and values its impl OrderListBindingImpl uses.
 */
public abstract class ActivityWaitServeBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TitleBarBinding titleBar;

  protected ActivityWaitServeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
  }
}
