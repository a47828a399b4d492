/*
 * Declares the city list's views and the activity, adapter and item decoration they can show. The
 * longer constructor takes every view; the shorter one passes nulls for the side bar, title bar
 * and letter view. The title bar is registered as a contained binding only when it is present. The
 * setters here only store the value, so a subclass that overrides them decides whether anything is
 * rebound.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.CityListActivity;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;
import com.cynevia.zhuanche.customer.widget.SideBar;

/**
 * City list: the list, and on the city screen also its title bar, the letter side bar and the
 * letter shown while the side bar is touched. The airport-city dialog layout has the list only;
 * there the other views are null and the variables bind nothing.
 */
public abstract class CityListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SideBar sideBar;

  public final TitleBarBinding titleBar;

  public final TextView letterView;

  protected CityListActivity activity;

  protected CityListActivity.CityListAdapter adapter;

  protected SpaceItemDecoration itemDecoration;

  protected CityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // Delegates with three nulls, so code using this form must not touch sideBar, titleBar or
    // letterView.
    this(_bindingComponent, _root, _localFieldCount, recyclerView, null, null, null);
  }

  protected CityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SideBar sideBar, TitleBarBinding titleBar, TextView letterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.titleBar = titleBar;
    // A null title bar has no rebinds to route, so registration is skipped for it.
    if (titleBar != null) setContainedBinding(this.titleBar);
    this.letterView = letterView;
  }

  public void setActivity(CityListActivity activity) {
    this.activity = activity;
  }

  public void setAdapter(CityListActivity.CityListAdapter adapter) {
    this.adapter = adapter;
  }

  public void setItemDecoration(SpaceItemDecoration itemDecoration) {
    this.itemDecoration = itemDecoration;
  }
}
