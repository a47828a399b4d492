/*
 * Exposes the bill list's refresh layout and declares four variables: the list adapter, the
 * fragment, a title and a SpaceItemDecoration. Each is set through an abstract setter for a
 * subclass to bind.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.cynevia.zhuanche.customer.ui.account.BillFragment;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

/**
 * Binding of fragment_bill: the views and values its impl BillBinding uses.
 */
public abstract class BillBindingBase extends ViewDataBinding {
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setAdapter runs.
   */
  protected BillFragment.BillAdapter adapter;

  protected BillFragment fragment;

  protected String title;

  /**
   * Set by setHeaderState, not by a setter named after the field.
   */
  protected SpaceItemDecoration header;

  protected BillBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  public abstract void setAdapter(BillFragment.BillAdapter adapter);

  public abstract void setFragment(BillFragment fragment);

  public abstract void setTitle(String title);

  public abstract void setHeaderState(SpaceItemDecoration headerState);
}
