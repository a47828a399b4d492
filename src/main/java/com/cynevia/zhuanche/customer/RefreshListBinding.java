/*
 * Abstract data-binding class for a list screen that combines an included title bar, a recycler
 * view and a SmartRefreshLayout for pull-to-refresh, with no bound variables.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  public final TitleBarBinding toolbar;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding toolbar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Registering the title bar right after it is assigned is enough here, because the later
    // fields do not depend on it.
    setContainedBinding(this.toolbar);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
