/*
 * Keeps a final reference to the layout's RecyclerView so an adapter can be attached to it
 * directly; dirty tracking and rebinding are left to the subclass and ViewDataBinding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding of dialog_common_address: the views and values its impl AddressListBinding uses.
 */
public abstract class AddressListBindingBase extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected AddressListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
