/*
 * Holds the airport list's recycler view and the included title bar binding, which subclasses
 * bind.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Airport list of a city, under the shared title bar.
 */
public abstract class AirportBinding extends ViewDataBinding {
  public final TitleBarBinding titleBar;

  public final RecyclerView recyclerView;

  protected AirportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Makes this binding the title bar's container, so the title bar's rebind requests go through
    // this binding.
    setContainedBinding(this.titleBar);
    this.recyclerView = recyclerView;
  }
}
